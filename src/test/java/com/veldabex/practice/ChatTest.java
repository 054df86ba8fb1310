/*
 * Exercises the chat screen end to end under Robolectric, with members signed in and a users
 * record written through the Firebase database before each screen is built. Every chat is reached
 * the way a user reaches it: a fresh HomeActivity, a click on its chat tab, and a ChatMixActivity
 * built from the intent that click started. Messages are sent by filling the input and clicking
 * send, and files are attached by answering the picker request by hand. Rows are checked through
 * the list adapter directly, and the tests assert on the screen's public fields and on the
 * database after the looper has run.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

public class ChatTest extends TestSupport {

    /**
     * Attachment content, decoded with flags 0. It is written to disk before each attach and
     * compared byte for byte with the downloaded copy.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEUlEQVR42mMQTT3wH4QZYAwASeQI5X3ArKsAAAAASUVORK5CYII=", 0);

    /**
     * Where the download test expects the attachment to land. It sits outside the per-test app
     * folders, so it is removed after every test.
     */
    private final File downloaded = new File("/storage/emulated/0/Download/diagram.png");

    @After
    public void removeDownload() {
        // The return value is ignored, so tests that never download are unaffected.
        downloaded.delete();
    }

    /** A signed-in member with a users record, the way sign-in leaves it. */
    private static void member(String uid, String email, String name) {
        // Signs in first, then writes users/uid with uid and name. A test that calls signIn alone
        // leaves no users record, which the chat treats as a member still waiting for a name.
        signIn(uid, email, name);
        HashMap<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", name);
        FirebaseDatabase.getInstance().getReference("users").child(uid).setValue(user);
    }

    private static ChatMixActivity openFromHome() {
        // Storage is granted before HomeActivity is built, so neither screen stops to ask for
        // permission.
        grantStorage();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets HomeActivity finish its startup work before the chat tab is clicked.
        idle();
        home.chatTab.performClick();
        Intent chat = nextStarted(home);
        // Fails early if the chat tab starts some other screen, instead of building the wrong
        // activity.
        assertEquals(ChatMixActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is built with the intent HomeActivity produced, not a bare one, so it starts
        // exactly as it would from a real tap.
        ChatMixActivity activity = Robolectric.buildActivity(ChatMixActivity.class, chat).setup().get();
        // Runs 100 ms of main-looper time so the message listener can deliver the existing
        // messages before the caller counts them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static View row(ChatMixActivity chat, int position) {
        // A null convertView makes the adapter inflate and bind a new row. The view then shows the
        // current data even though the ListView is never laid out.
        return chat.messageList.getAdapter().getView(position, null, chat.messageList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void send(ChatMixActivity chat, String message) {
        chat.messageInput.setText(message);
        chat.sendButton.performClick();
        idle();
    }

    private static void attach(ChatMixActivity chat, String name, byte[] content) throws IOException {
        // The file goes in the cache dir under the given name, so the attachment's stored name
        // matches it, for example diagram.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content);
        chat.attachIcon.performClick();
        // Clicking the attach icon should start a picker for a result. That request is taken from
        // the shadow and answered below.
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        // The chat listens for request code 101; any other code would mean the answer below is
        // ignored.
        assertEquals(101, picker.requestCode);
        // Returns RESULT_OK with a file URI, standing in for the system picker. The file is only
        // staged; nothing is sent until send is clicked.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Ann's chat after she has sent one message with diagram.png attached. */
    private static ChatMixActivity oneFileSent() throws IOException {
        member("u1", "ann@mail.example", "Ann");
        ChatMixActivity chat = openFromHome();
        attach(chat, "diagram.png", PNG);
        send(chat, "A file");
        // Sending with an attachment uploads first and finishes later, so the test polls for the
        // row instead of asserting right away.
        waitFor(() -> count(chat) == 1);
        return chat;
    }

    /** Long-presses the first row and returns the dialog it opened, if any. */
    private static AlertDialog longPressFirst(ChatMixActivity chat) {
        // The listener is called directly rather than through a touch, so the row passed in is a
        // freshly bound view for position 0.
        chat.messageList.getOnItemLongClickListener().onItemLongClick(chat.messageList, row(chat, 0), 0, 0);
        // Yields null when no dialog was shown in this test. The tests use that null to mean the
        // press offered nothing.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static int count(ChatMixActivity chat) {
        // Before the first message arrives the adapter may be unset, which counts as zero rows.
        return chat.messageList.getAdapter() == null ? 0 : chat.messageList.getAdapter().getCount();
    }

    @Test
    public void oneMemberSendsTextAndAFileAndAnotherSeesBoth() throws IOException {
        member("u1", "ann@mail.example", "Ann");
        ChatMixActivity ann = openFromHome();
        assertEquals("Ann", ann.preferences.getString("username", ""));
        send(ann, "Hello");
        assertEquals(1, count(ann));
        // The shimmer placeholder is hidden once messages have loaded.
        assertEquals(View.GONE, ann.shimmerLayout.getVisibility());

        attach(ann, "diagram.png", PNG);
        assertEquals("Image picked", ShadowToast.getTextOfLatestToast());
        ann.messageInput.setText("See this");
        ann.sendButton.performClick();
        // The second click arrives while the upload is still running. It must be refused with a
        // toast rather than send the message twice.
        ann.sendButton.performClick();
        assertEquals("Upload in progress, please wait...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> count(ann) == 2);
        // Once the message is posted, the loading flag and the staged attachment path are both
        // cleared, so the next send is plain text.
        assertFalse(ann.isLoading);
        assertEquals("", ann.attachmentPath);
        View own = row(ann, 1);
        // Masking with HORIZONTAL_GRAVITY_MASK keeps only the left/right bits. Vertical gravity
        // set on the row therefore cannot change the comparison.
        assertEquals(Gravity.RIGHT, ((LinearLayout) own).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Own messages sit on the right with the lighter colour; the second member's rows below
        // use the left side and the darker colour.
        assertEquals(0xFF6E89FA, ((ColorDrawable) own.findViewById(R.id.linear1).getBackground()).getColor());

        member("u2", "ben@mail.example", "Ben");
        // A second member opens a new chat and must load both earlier messages from the database.
        ChatMixActivity ben = openFromHome();
        assertEquals(2, count(ben));
        View first = row(ben, 0);
        assertEquals("Hello", text(first, R.id.message));
        // A text-only message hides the attachment card, and a message with a file shows it along
        // with the file name.
        assertEquals(View.GONE, first.findViewById(R.id.cardview1).getVisibility());
        View second = row(ben, 1);
        assertEquals("See this", text(second, R.id.message));
        assertEquals("diagram.png", text(second, R.id.textview1));
        assertEquals(View.VISIBLE, second.findViewById(R.id.cardview1).getVisibility());
        for (View row : new View[]{first, second}) {
            assertEquals(Gravity.LEFT, ((LinearLayout) row).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(0xFF0D47A1, ((ColorDrawable) row.findViewById(R.id.linear1).getBackground()).getColor());
        }
        HashMap<String, Object> message = ben.messages.get(1);
        assertEquals("ann@mail.example", message.get("email"));
        assertEquals("u1", message.get("uid"));
        // The stored URL ends with the storagmessag folder and the original file name, which is
        // the path the delete test looks for on disk.
        assertTrue(message.get("uploadphoto").toString().endsWith("/storagmessag/diagram.png"));
    }

    @Test
    public void aMessageSentAfterABookWasOpenedCarriesTheMembersName() {
        member("uA", "ann@mail.example", "Ann Lee");
        // The Teacher tab keeps the book last opened under "name" for the download screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("transfer", Context.MODE_PRIVATE).edit().putString("name", "Teaching_maths").commit();
        ChatMixActivity chat = openFromHome();
        send(chat, "And now?");
        // The name is checked in both the database node under the message key and the rendered
        // row.
        assertEquals("Ann Lee", read("dbmessag/" + chat.messages.get(0).get("key")).get("name"));
        assertEquals("Ann Lee", text(row(chat, 0), R.id.name));
    }

    @Test
    public void anEmptyMessageIsRefusedAndAMemberWithoutANameWaits() {
        signIn("u1", "ann@mail.example", "Ann");
        ChatMixActivity chat = openFromHome();
        // Input made only of spaces counts as empty and is refused.
        send(chat, "   ");
        assertEquals("Enter message", ShadowToast.getTextOfLatestToast());
        // This member was signed in with signIn only, so there is no users record and no name yet.
        // Sending is held back with a toast.
        send(chat, "Hi");
        assertEquals("Please wait a second...", ShadowToast.getTextOfLatestToast());
        // Neither refusal may write a dbmessag node.
        assertNull(read("dbmessag"));
    }

    @Test
    public void tappingOwnMessageEditsItInPlace() {
        member("u1", "ann@mail.example", "Ann");
        ChatMixActivity chat = openFromHome();
        send(chat, "Helo");
        String key = chat.messages.get(0).get("key").toString();

        // Tapping one's own row loads its text into the input and switches the chat into editing
        // that message.
        chat.messageList.performItemClick(row(chat, 0), 0, 0);
        assertEquals("Helo", chat.messageInput.getText().toString());
        // Sending now updates the existing key instead of adding a new message. The row count
        // stays at one and the database value changes in place.
        send(chat, "Hello");
        idle();
        assertEquals(1, count(chat));
        assertEquals("Hello", chat.messages.get(0).get("message"));
        assertEquals("Hello", read("dbmessag/" + key).get("message"));
        // Editing mode ends after the update, so the next send makes a new message again.
        assertFalse(chat.isEditing);
    }

    @Test
    public void longPressingOwnMessageDeletesItAndItsFile() throws IOException {
        ChatMixActivity chat = oneFileSent();
        // The storage replacement keeps uploaded files under filesDir/storage, so deletion can be
        // checked on disk.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/storagmessag/diagram.png");
        assertTrue(stored.exists());

        AlertDialog dialog = longPressFirst(chat);
        assertEquals("Delete Message", shadowOf(dialog).getTitle().toString());
        // Confirming removes the row, the whole dbmessag node (it held one message) and the
        // uploaded file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count(chat));
        assertEquals("Deleted message!", ShadowToast.getTextOfLatestToast());
        assertNull(read("dbmessag"));
        assertFalse(stored.exists());
    }

    @Test
    public void othersMessagesAreOnlyDeletableByTheAdmin() {
        member("u1", "ann@mail.example", "Ann");
        ChatMixActivity ann = openFromHome();
        send(ann, "Hello");
        member("u2", "ben@mail.example", "Ben");
        ChatMixActivity ben = openFromHome();
        // Another member's message offers no dialog at all.
        assertNull(longPressFirst(ben));

        // The a1 account is the one the chat treats as admin. It gets the delete dialog on the
        // same message.
        member("a1", "admin.one@mail.example", "Admin");
        ChatMixActivity admin = openFromHome();
        assertEquals("Delete Message", shadowOf(longPressFirst(admin)).getTitle().toString());
    }

    @Test
    public void aFailedAttachmentUploadEndsTheLoadingAndKeepsTheMessage() throws IOException {
        member("u1", "ann@mail.example", "Ann");
        ChatMixActivity chat = openFromHome();
        attach(chat, "gone.png", PNG);
        // Deleting the staged file before sending makes the upload fail.
        new File(chat.attachmentPath).delete();
        send(chat, "A file");
        // The failure path must still clear the loading flag, or the send button would stay
        // blocked.
        waitFor(() -> !chat.isLoading);
        assertEquals(View.GONE, chat.sendProgress.getVisibility());
        assertEquals(View.VISIBLE, chat.attachIcon.getVisibility());
        // The typed text is kept, so the member can retry without retyping.
        assertEquals("A file", chat.messageInput.getText().toString());
        assertNull(read("dbmessag"));
    }

    @Test
    public void aMessageWithoutASenderShowsAndIsNotOwnedByAnyone() {
        // A message with no uid or email, written straight to the database.
        HashMap<String, Object> message = new HashMap<>();
        message.put("message", "Welcome");
        message.put("time", " 09:00 AM");
        message.put("key", "m0");
        FirebaseDatabase.getInstance().getReference("dbmessag/m0").setValue(message);
        member("u2", "ben@mail.example", "Ben");
        ChatMixActivity ben = openFromHome();
        // With no sender it is drawn as someone else's message, and no member may delete it.
        assertEquals(Gravity.LEFT, ((LinearLayout) row(ben, 0)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertNull(longPressFirst(ben));
    }

    @Test
    public void aClosedChatHearsNoMoreMessages() {
        member("u1", "ann@mail.example", "Ann");
        // Built without the home intent and torn down at once, so only its listener registration
        // and removal matter.
        ActivityController<ChatMixActivity> closed = Robolectric.buildActivity(ChatMixActivity.class).setup();
        closed.pause().stop().destroy();
        send(openFromHome(), "Hello");
        // A message sent afterwards must not reach the destroyed screen. Its list stays empty only
        // if destroy detached the listener.
        assertEquals(0, closed.get().messages.size());
    }

    @Test
    public void anAttachmentDownloadsToTheDownloadFolder() throws IOException {
        ChatMixActivity chat = oneFileSent();

        View frame = row(chat, 0).findViewById(R.id.download);
        frame.performClick();
        // The second click comes while the first download runs and must only toast, not start a
        // second transfer.
        frame.performClick();
        assertEquals("Download in progress...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !chat.isDownloading);
        assertEquals("Download success", ShadowToast.getTextOfLatestToast());
        // The saved file must match the uploaded bytes exactly.
        assertArrayEquals(PNG, Files.readAllBytes(downloaded.toPath()));
    }
}
