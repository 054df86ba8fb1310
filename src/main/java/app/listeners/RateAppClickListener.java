/*
 * Opens the app's Google Play store listing with a VIEW intent built on the activity's
 * launchIntent.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.veldabex.practice.HomeActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        // Data and action are set on the shared launchIntent on every tap, so any earlier values
        // are replaced before the activity starts.
        activity.launchIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldabex.practice"));
        activity.launchIntent.setAction("android.intent.action.VIEW");
        activity.startActivity(activity.launchIntent);
    }

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
