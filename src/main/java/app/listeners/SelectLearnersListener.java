/*
 * Click handler that checks the learners box and unchecks the teachers box, so after a click only
 * learners is selected.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.UploadActivity;

public final class SelectLearnersListener implements View.OnClickListener {
    public final UploadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.learnersCheckBox.setChecked(true);
        activity.teachersCheckBox.setChecked(false);
    }

    public SelectLearnersListener(UploadActivity activity) {
        this.activity = activity;
    }
}
