package app.grades;

import android.view.View;

import com.veldabex.practice.ListActivity;

/**
 * Listener for Grade 12 subject selection. When a subject is clicked, the
 * associated subject string is stored in SharedPreferences alongside a grade
 * indicator. The id is the subject name prefixed with the grade ("12").
 */
public final class Grade12ItemClickListener implements View.OnClickListener {
    public final Grade12Fragment.Grade12SubjectAdapter adapter;
    public final int position;

    public Grade12ItemClickListener(
            final Grade12Fragment.Grade12SubjectAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Three separate commits, each written synchronously before startActivity, so all keys are
     * stored when ListActivity starts. The id is "12" plus the name with no separator, e.g.
     * "12Biology" or "12Art and design".
     */
    @Override
    public void onClick(final View view) {
        // Store the selected subject
        adapter.fragment.prefs.edit().putString(
                "subject",
                adapter.fragment.subjects.get(position).get("subject").toString())
                .commit();
        // Mark the grade as 12
        adapter.fragment.prefs.edit().putString("grade", "12").commit();
        // Build the id from the grade and the subject name
        adapter.fragment.prefs.edit().putString(
                "id", "12" + adapter.fragment.subjects.get(position).get("subject")
                        .toString()).commit();
        adapter.fragment.intent.setClass(adapter.fragment.getContext(), ListActivity.class);
        adapter.fragment.startActivity(adapter.fragment.intent);
    }
}
