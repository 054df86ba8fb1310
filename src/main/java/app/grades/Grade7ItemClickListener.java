package app.grades;

import android.view.View;

import com.veldabex.practice.ListActivity;

/**
 * Listener for Grade 7 subject selection.  On click it stores the
 * chosen subject and maps the position of the selected item to a
 * fixed id for grade 7.  The mapping of indices to subject names is
 * implicitly defined by the order in {@link Grade7Fragment}.  If that
 * order changes this listener must change accordingly.
 */
public final class Grade7ItemClickListener implements View.OnClickListener {
    public final Grade7Fragment.Grade7SubjectAdapter adapter;
    public final int position;

    /**
     * Position is captured at bind time and used as an index into the fragment's subject list.
     */
    public Grade7ItemClickListener(final Grade7Fragment.Grade7SubjectAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Ids come from the position, not the displayed name, so this chain must follow the order in
     * Grade7Fragment. Any position from 7 upward falls to the else branch and is stored as "7sp2".
     */
    @Override
    public void onClick(final View view) {
        // store selected subject
        adapter.fragment.prefs.edit().putString(
                "subject",
                adapter.fragment.subjects.get(position).get("subject").toString())
                .commit();
        // mark the grade
        adapter.fragment.prefs.edit().putString("grade", "7").commit();

        // Determine the id based on position
        if (position == 0) {
            // Each branch commits one synchronous write, so all three keys are stored before
            // ListActivity is started.
            adapter.fragment.prefs.edit().putString("id", "7chinyanja").commit();
        } else if (position == 1) {
            adapter.fragment.prefs.edit().putString("id", "7creative").commit();
        } else if (position == 2) {
            adapter.fragment.prefs.edit().putString("id", "7english").commit();
        } else if (position == 3) {
            adapter.fragment.prefs.edit().putString("id", "7maths").commit();
        } else if (position == 4) {
            adapter.fragment.prefs.edit().putString("id", "7science").commit();
        } else if (position == 5) {
            adapter.fragment.prefs.edit().putString("id", "7social").commit();
        } else if (position == 6) {
            adapter.fragment.prefs.edit().putString("id", "7sp1").commit();
        } else {
            adapter.fragment.prefs.edit().putString("id", "7sp2").commit();
        }

        // launch list
        adapter.fragment.intent.setClass(adapter.fragment.getContext(), ListActivity.class);
        adapter.fragment.startActivity(adapter.fragment.intent);
    }
}
