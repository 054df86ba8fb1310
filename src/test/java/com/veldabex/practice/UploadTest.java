/*
 * Robolectric checks of the upload screen. openFromHome reaches UploadActivity from Home's drawer
 * after the test signs an account in, and pick writes a real file and answers the file chooser
 * with it; the tests then fill the form, submit and wait for the database. An ordinary user's file
 * goes to pend storage with a pending record, and an admin's goes to books storage with a books
 * record. A bad form or a failed upload writes nothing.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class UploadTest extends TestSupport {

    /** Opens the upload screen from Home's drawer, as a signed-in user does. */
    private static UploadActivity openFromHome() {
        grantStorage();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.uoload).performClick();
        Intent upload = nextStarted(home);
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, upload).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static byte[] pick(UploadActivity upload, String name, int size) throws IOException {
        // The file goes into the cache directory with its first byte set to 7. Tapping the upload
        // layout must then start a GET_CONTENT chooser with request code 101, which is answered
        // with the file's URI.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] content = new byte[size];
        content[0] = 7;
        Files.write(file.toPath(), content);
        upload.uploadButtonLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(101, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The activity takes the file name from the picked URI.
        assertEquals(name, upload.fileName);
        return content;
    }

    private static File stored(String path) {
        // The place where the app's storage keeps an uploaded file, as a path under the files
        // directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/" + path);
    }

    private static HashMap<String, Object> onlyRecord(String path) {
        // Fails unless the path has exactly one child, and returns that child's map whatever key
        // it was stored under.
        HashMap<String, Object> records = read(path);
        assertEquals(1, records.size());
        @SuppressWarnings("unchecked")
        HashMap<String, Object> record = (HashMap<String, Object>) records.values().iterator().next();
        return record;
    }

    @Test
    public void aUserSendsAFileToTheAdmin() throws IOException {
        signIn("u1", "ann@mail.example", "Ann");
        // A pending record written before the screen opens must appear as the single row of its
        // list.
        HashMap<String, Object> waiting = new HashMap<>();
        waiting.put("name", "Old_paper");
        waiting.put("book", "file:///old.pdf");
        FirebaseDatabase.getInstance().getReference("pending/p0").setValue(waiting);
        UploadActivity upload = openFromHome();
        // The id row stays hidden for an ordinary user.
        assertEquals(View.GONE, upload.idView.getVisibility());
        assertEquals(View.GONE, upload.idInput.getVisibility());
        assertEquals(1, upload.recyclerView.getAdapter().getItemCount());

        byte[] content = pick(upload, "notes.pdf", 2560);
        upload.nameInput.setText("Notes");
        // Ticking teachers and then learners leaves only learners ticked, so the two boxes exclude
        // each other.
        upload.teachersCheckBox.performClick();
        upload.learnersCheckBox.performClick();
        assertTrue(upload.learnersCheckBox.isChecked());
        assertFalse(upload.teachersCheckBox.isChecked());
        upload.submitButton.performClick();
        assertEquals(View.VISIBLE, upload.progressBar.getVisibility());
        // Two children means the new record has joined the earlier one; p0 is then removed so that
        // onlyRecord sees just the new record.
        waitFor(() -> read("pending").size() == 2);

        assertArrayEquals(content, Files.readAllBytes(stored("pend/notes.pdf").toPath()));
        FirebaseDatabase.getInstance().getReference("pending/p0").removeValue();
        HashMap<String, Object> record = onlyRecord("pending");
        assertEquals(Uri.fromFile(stored("pend/notes.pdf")).toString(), record.get("book"));
        assertEquals("Notes", record.get("name"));
        // 2560 bytes is 2.5 KB and shows as 2kb, so the size is given in whole kilobytes with the
        // fraction dropped; the admin test's 4096 bytes gives 4kb.
        assertEquals("2kb", record.get("size"));
        assertEquals("0", record.get("downloads"));
        assertEquals("", record.get("id"));
        // Upload dates use slashes, unlike the dashes in a user record's date.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()), record.get("date"));
        assertEquals("File sent to Admin", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, upload.progressBar.getVisibility());

        View row = upload.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Old_paper", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
        // Tapping a row opens DownloadActivity and hands it the row's book through the transfer
        // preferences, with type teacher.
        row.findViewById(R.id.linear1).performClick();
        assertEquals(DownloadActivity.class.getName(), nextStarted(upload).getComponent().getClassName());
        assertEquals("teacher", upload.transferPrefs.getString("type", ""));
        assertEquals("file:///old.pdf", upload.transferPrefs.getString("book", ""));
    }

    @Test
    public void eachMissingPartOfTheFormHasItsOwnMessage() throws IOException {
        signIn("u1", "ann@mail.example", "Ann");
        UploadActivity upload = openFromHome();
        // The checks run in a fixed order: name, then audience, then document. Each submit stops
        // at the first missing part without showing the progress bar or writing anything.
        upload.submitButton.performClick();
        assertEquals("Enter file name", ShadowToast.getTextOfLatestToast());
        upload.nameInput.setText("Notes");
        upload.submitButton.performClick();
        assertEquals("Select target audience", ShadowToast.getTextOfLatestToast());
        upload.learnersCheckBox.performClick();
        upload.submitButton.performClick();
        assertEquals("Attach the document", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, upload.progressBar.getVisibility());
        assertNull(read("pending"));
    }

    @Test
    public void aFailedUploadIsReportedAndNothingIsRecorded() throws IOException {
        // The same failure is tried for an ordinary account and for the account the admin test
        // uses, which covers both upload paths.
        String[][] accounts = {{"u1", "ann@mail.example"}, {"a1", "admin.one@mail.example"}};
        for (String[] account : accounts) {
            signIn(account[0], account[1], "Someone");
            UploadActivity upload = openFromHome();
            pick(upload, "gone.pdf", 10);
            // Deleting the picked file after choosing it makes the upload fail when it reads the
            // file. waitFor watches for the progress bar to go away, and the toast must name the
            // file.
            new File(upload.fileUri).delete();
            upload.nameInput.setText("Gone");
            upload.learnersCheckBox.performClick();
            upload.submitButton.performClick();
            waitFor(() -> upload.progressBar.getVisibility() == View.GONE);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.pdf"));
        }
        // Neither the pending list nor ecz gets a record after either failure.
        assertNull(read("pending"));
        assertNull(read("ecz"));
    }

    @Test
    public void anAdminPublishesABookForTeachers() throws IOException {
        signIn("a1", "admin.one@mail.example", "Admin");
        UploadActivity upload = openFromHome();
        pick(upload, "guide.pdf", 4096);
        upload.nameInput.setText("Teachers guide");
        upload.teachersCheckBox.performClick();
        upload.submitButton.performClick();
        // Waits for the books record. An admin's upload leaves pend storage and the pending list
        // untouched.
        waitFor(() -> read("books") != null);

        assertTrue(stored("books/guide.pdf").exists());
        assertFalse(stored("pend/guide.pdf").exists());
        HashMap<String, Object> record = onlyRecord("books");
        assertEquals(Uri.fromFile(stored("books/guide.pdf")).toString(), record.get("book"));
        assertEquals("4kb", record.get("size"));
        assertNull(read("pending"));
        assertEquals("File Uploaded successfully", ShadowToast.getTextOfLatestToast());
    }
}
