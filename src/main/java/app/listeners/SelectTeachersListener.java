/*
 * Click handler that checks the teachers box and unchecks the learners box, so after a click only
 * teachers is selected.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.UploadActivity;

public final class SelectTeachersListener implements View.OnClickListener {
    public final UploadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.learnersCheckBox.setChecked(false);
        activity.teachersCheckBox.setChecked(true);
    }

    public SelectTeachersListener(UploadActivity activity) {
        this.activity = activity;
    }
}
