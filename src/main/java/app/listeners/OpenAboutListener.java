/*
 * Click listener that opens the about screen by pointing the home activity's shared
 * secondaryIntent at AboutActivity and starting it.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.AboutActivity;
import com.veldabex.practice.HomeActivity;

public final class OpenAboutListener implements View.OnClickListener {

    public final HomeActivity activity;

    public OpenAboutListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.secondaryIntent.setClass(this.activity.getApplicationContext(), AboutActivity.class);
        this.activity.startActivity(this.activity.secondaryIntent);
    }

}
