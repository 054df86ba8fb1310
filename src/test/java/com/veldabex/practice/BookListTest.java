/*
 * Tests the paper list screen against the database's ecz node. Papers that match the chosen id, or
 * that have no id, are listed newest key first, with underscores shown as spaces. Tapping one
 * hands its details to the download screen, an empty result shows the holder view, and the chat
 * button requires a signed-in user.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

public class BookListTest extends TestSupport {

    private static void choose(String subject, String grade, String id) {
        // Writes the choices the list screen reads from the transfer preferences; size is set so
        // the click test can check that it gets removed.
        RuntimeEnvironment.getApplication().getSharedPreferences("transfer", Context.MODE_PRIVATE).edit()
                .putString("subject", subject).putString("grade", grade).putString("id", id).putString("size", "9kb").commit();
    }

    private static void paper(String key, String id, String name) {
        HashMap<String, Object> paper = new HashMap<>();
        // A null id leaves the field out, which models a paper shared by every subject.
        if (id != null) {
            paper.put("id", id);
        }
        paper.put("name", name);
        // The book value is built from the key, which lets the click test match it.
        paper.put("book", "file:///papers/" + key + ".pdf");
        FirebaseDatabase.getInstance().getReference("ecz").child(key).setValue(paper);
    }

    private static ListActivity open() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // 100 ms on the main looper lets the database callbacks deliver the papers before
        // assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static String rowText(ListActivity list, int position) {
        View row = list.recyclerview1.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.textview1)).getText().toString();
    }

    @Test
    public void theListKeepsTheSubjectsPapersNewestFirstAndOpensOne() {
        choose("English", "9", "9English");
        paper("a1", "9English", "Paper_2019");
        paper("a2", "9Maths", "Maths_2020");
        paper("a3", null, "General_notes");
        paper("a4", "9English", "Paper_2021");
        // a2 has another id and is left out; a4, a3 and a1 remain, shown in reverse key order.
        ListActivity list = open();

        assertEquals("English", ((TextView) list.findViewById(R.id.textview7)).getText().toString());
        // The holder is the empty-list view and stays hidden once papers are found.
        assertEquals(View.GONE, list.holder.getVisibility());
        assertEquals(3, list.recyclerview1.getAdapter().getItemCount());
        assertEquals("Paper 2021", rowText(list, 0));
        assertEquals("General notes", rowText(list, 1));
        assertEquals("Paper 2019", rowText(list, 2));

        // Clicking row 0, Paper_2021, stores its raw name and book value, sets the type to learner
        // and removes size.
        list.recyclerview1.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear1).performClick();
        assertEquals(DownloadActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        SharedPreferences transfer = list.getSharedPreferences("transfer", Context.MODE_PRIVATE);
        assertEquals("learner", transfer.getString("type", ""));
        assertEquals("Paper_2021", transfer.getString("name", ""));
        assertEquals("file:///papers/a4.pdf", transfer.getString("book", ""));
        assertFalse(transfer.contains("size"));
    }

    @Test
    public void withNoPapersTheEmptyHolderShows() {
        choose("Civics", "9", "9Civics");
        ListActivity none = open();
        // With no papers at all, the holder shows and the shimmer placeholder is hidden.
        assertEquals(View.VISIBLE, none.holder.getVisibility());
        assertEquals(View.GONE, none.shimmerlayout1.getVisibility());
        // A paper under a different id still leaves the list empty.
        paper("a1", "9English", "Paper_2019");
        ListActivity list = open();
        assertEquals(0, list.recyclerview1.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.holder.getVisibility());
    }

    @Test
    public void theChatButtonAsksForSignInFirst() {
        choose("Civics", "9", "9Civics");
        ListActivity out = open();
        // Signed out, the button opens the sign-in screen and shows a toast instead of the chat.
        out.chatButton.performClick();
        assertEquals(SignActivity.class.getName(), nextStarted(out).getComponent().getClassName());
        assertEquals("You need to login first", ShadowToast.getTextOfLatestToast());

        // After signing in through the test support, the same button opens the chat screen.
        signIn("u1", "ann@mail.example", "Ann");
        ListActivity in = open();
        in.chatButton.performClick();
        assertEquals(ChatMixActivity.class.getName(), nextStarted(in).getComponent().getClassName());
    }
}
