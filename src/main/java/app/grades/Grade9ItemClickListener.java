package app.grades;

import android.view.View;

import com.veldabex.practice.ListActivity;

/**
 * Listener for Grade 9 subject selection. When a subject is clicked, the
 * associated subject string is stored in SharedPreferences along with the
 * grade and an id made of the grade prefix and the subject name.
 */
public final class Grade9ItemClickListener implements View.OnClickListener {
    public final Grade9Fragment.Grade9SubjectAdapter adapter;
    public final int position;

    public Grade9ItemClickListener(final Grade9Fragment.Grade9SubjectAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Writes subject, grade and id with three synchronous commits, all finished before
     * ListActivity starts. The id is "9" plus the name with no separator, e.g. "9Social studies".
     */
    @Override
    public void onClick(final View view) {
        // Save the selected subject string
        adapter.fragment.prefs.edit().putString(
                "subject",
                adapter.fragment
                        .subjects.get(position)
                        .get("subject").toString())
                .commit();

        // Store the grade
        adapter.fragment.prefs.edit().putString("grade", "9").commit();

        // Build the id from the grade and the subject name
        adapter.fragment.prefs.edit().putString(
                "id",
                "9" + adapter.fragment
                        .subjects.get(position)
                        .get("subject").toString())
                .commit();

        // setClass replaces any earlier target on the reused intent.
        adapter.fragment.intent.setClass(
                adapter.fragment.getContext(),
                ListActivity.class);
        adapter.fragment.startActivity(adapter.fragment.intent);
    }
}
