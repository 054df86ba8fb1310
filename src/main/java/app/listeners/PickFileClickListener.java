/*
 * Starts the upload screen's file picker intent. The chosen file returns to UploadActivity's
 * onActivityResult with request code 101.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.UploadActivity;

public final class PickFileClickListener implements View.OnClickListener {
    public final UploadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(activity.pickIntent, 101);
    }

    public PickFileClickListener(UploadActivity activity) {
        this.activity = activity;
    }
}
