/*
 * Checks the grade pages of HomeActivity's view pager: each subject row lists the right entries
 * and, on click, writes the grade, subject and id to the "transfer" preferences before opening
 * ListActivity. Teacher books are seeded in the Firebase database, and a row click must store that
 * book's fields for DownloadActivity. One HomeActivity per test is built on first use by page, and
 * every helper after that reads that same activity's fragments, started intents and preferences.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;

import app.grades.Grade12Fragment;
import app.grades.Grade7Fragment;
import app.grades.Grade9Fragment;
import app.grades.LandingFragment;
import app.grades.TeacherFragment;

public class GradeTabsTest extends TestSupport {

    /**
     * Built lazily by page. JUnit makes a new test instance per test, so each test starts with
     * none.
     */
    private HomeActivity home;

    private <T extends Fragment> T page(Class<T> type) {
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Idles 100 ms so the pager's fragments are created and attached before they are
            // searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only fragments the manager currently holds are found; a page not yet attached fails with
        // the AssertionError below.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " is not a page");
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so the row is bound, then idles 50 ms for layout. Without that,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a row and returns the screen it opened with the prefs it left. */
    private String click(RecyclerView list, int position) {
        // The click handler sits on linear1 inside the row, not on the row itself.
        row(list, position).findViewById(R.id.linear1).performClick();
        // Fragments start screens through the home activity, so the intent is taken from there.
        return nextStarted(home).getComponent().getClassName();
    }

    private SharedPreferences transfer() {
        return home.getSharedPreferences("transfer", Context.MODE_PRIVATE);
    }

    /**
     * Row positions are looked up by subject name, so the tests do not depend on list order.
     */
    private static int indexOf(java.util.List<HashMap<String, Object>> subjects, String name) {
        for (int i = 0; i < subjects.size(); i++) {
            if (name.equals(subjects.get(i).get("subject"))) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aSubjectClickStoresItsIdAndOpensTheList() {
        Grade9Fragment grade9 = page(Grade9Fragment.class);
        assertEquals(26, grade9.recyclerView.getAdapter().getItemCount());
        int english = indexOf(grade9.subjects, "English");
        assertEquals("English", ((TextView) row(grade9.recyclerView, english).findViewById(R.id.textview1)).getText().toString());
        assertEquals(ListActivity.class.getName(), click(grade9.recyclerView, english));
        assertEquals("English", transfer().getString("subject", ""));
        assertEquals("9", transfer().getString("grade", ""));
        // The id is the grade followed by the subject name, for example "9" and "English" give
        // "9English".
        assertEquals("9English", transfer().getString("id", ""));

        Grade12Fragment grade12 = page(Grade12Fragment.class);
        assertEquals(32, grade12.recyclerView.getAdapter().getItemCount());
        assertEquals(ListActivity.class.getName(), click(grade12.recyclerView, indexOf(grade12.subjects, "Art and design")));
        assertEquals("12", transfer().getString("grade", ""));
        assertEquals("12Art and design", transfer().getString("id", ""));
    }

    @Test
    public void gradeSevenIdsFollowThePositionsToTheLastRow() {
        Grade7Fragment grade7 = page(Grade7Fragment.class);
        assertEquals(8, grade7.recyclerView.getAdapter().getItemCount());
        // Grade 7 ids come from fixed per-position values rather than from grade plus subject
        // name. Rows 0, 2, 6 and 7 are checked, row 7 being the last of eight.
        String[][] ids = {{"0", "7chinyanja"}, {"2", "7english"}, {"6", "7sp1"}, {"7", "7sp2"}};
        for (String[] id : ids) {
            assertEquals(ListActivity.class.getName(), click(grade7.recyclerView, Integer.parseInt(id[0])));
            assertEquals("7", transfer().getString("grade", ""));
            assertEquals(id[1], transfer().getString("id", ""));
        }
        // The last click was row 7, whose subject is "Special paper 2".
        assertEquals("Special paper 2", transfer().getString("subject", ""));
    }

    @Test
    public void aPageWhoseViewIsBuiltAgainListsEachEntryOnce() {
        Grade7Fragment grade7 = page(Grade7Fragment.class);
        LandingFragment landing = page(LandingFragment.class);
        for (Fragment fragment : new Fragment[]{landing, grade7, page(Grade9Fragment.class), page(Grade12Fragment.class)}) {
            // Detaching and attaching rebuilds each page's view. A page that adds its entries
            // again on every view build would double its count here.
            home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            home.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
        assertEquals(8, grade7.recyclerView.getAdapter().getItemCount());
        assertEquals(26, page(Grade9Fragment.class).recyclerView.getAdapter().getItemCount());
        assertEquals(32, page(Grade12Fragment.class).recyclerView.getAdapter().getItemCount());
        // The landing page must keep exactly its two ad images after the rebuild.
        assertEquals(2, landing.adsImages.size());
    }

    private static void seedBooks() {
        // One book with a size and one without, so the test can check that a size from an earlier
        // click is removed.
        HashMap<String, Object> sized = new HashMap<>();
        sized.put("name", "Teaching_maths");
        sized.put("book", "file:///books/maths.pdf");
        sized.put("size", "120kb");
        HashMap<String, Object> unsized = new HashMap<>();
        unsized.put("name", "Lesson_plans");
        unsized.put("book", "file:///books/plans.pdf");
        HashMap<String, Object> books = new HashMap<>();
        books.put("b1", sized);
        books.put("b2", unsized);
        FirebaseDatabase.getInstance().getReference("books").setValue(books);
    }

    @Test
    public void theTeacherTabListsBooksAndOpensTheDownload() {
        seedBooks();
        TeacherFragment teacher = page(TeacherFragment.class);
        idle();
        // The three placeholder views are hidden once the books have loaded.
        assertEquals(View.GONE, teacher.linear11.getVisibility());
        assertEquals(View.GONE, teacher.linear12.getVisibility());
        assertEquals(View.GONE, teacher.linear18.getVisibility());
        assertEquals(2, teacher.recyclerview1.getAdapter().getItemCount());
        assertEquals("Teaching_maths", ((TextView) row(teacher.recyclerview1, 0).findViewById(R.id.textview1)).getText().toString());

        assertEquals(DownloadActivity.class.getName(), click(teacher.recyclerview1, 0));
        // A teacher book click stores type "teacher" with the book's name, URL and size for the
        // download screen.
        assertEquals("teacher", transfer().getString("type", ""));
        assertEquals("Teaching_maths", transfer().getString("name", ""));
        assertEquals("file:///books/maths.pdf", transfer().getString("book", ""));
        assertEquals("120kb", transfer().getString("size", ""));

        assertEquals(DownloadActivity.class.getName(), click(teacher.recyclerview1, 1));
        assertEquals("Lesson_plans", transfer().getString("name", ""));
        // Clicking the book without a size must remove the key, not leave the previous book's
        // "120kb".
        assertFalse("a row without a size leaves none behind", transfer().contains("size"));
    }

    @Test
    public void theTeacherPlaceholdersStopEvenWithNoBooks() {
        TeacherFragment teacher = page(TeacherFragment.class);
        idle();
        // With an empty books node the placeholder must still be hidden and the list empty.
        assertEquals(View.GONE, teacher.linear11.getVisibility());
        assertEquals(0, teacher.recyclerview1.getAdapter().getItemCount());
    }
}
