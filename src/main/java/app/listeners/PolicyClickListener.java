/*
 * Opens PolicyActivity from the home screen using the shared secondaryIntent.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.HomeActivity;
import com.veldabex.practice.PolicyActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        // Uses the same intent object as HomeUploadClickListener; setClass replaces whichever
        // target it held.
        activity.secondaryIntent.setClass(activity.getApplicationContext(), PolicyActivity.class);
        activity.startActivity(activity.secondaryIntent);
    }

    public PolicyClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
