/*
 * Opens UploadActivity from the home screen by pointing the activity's shared secondaryIntent at
 * it.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.HomeActivity;
import com.veldabex.practice.UploadActivity;

public final class HomeUploadClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        // setClass replaces any target left on secondaryIntent by another listener, such as
        // PolicyClickListener.
        activity.secondaryIntent.setClass(activity.getApplicationContext(), UploadActivity.class);
        activity.startActivity(activity.secondaryIntent);
    }

    public HomeUploadClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
