/*
 * Ends the splash step: it points the activity's launchIntent at HomeActivity, starts it, and
 * finishes the splash activity so Back does not return to it.
 */
package app.listeners;

import com.veldabex.practice.HomeActivity;
import com.veldabex.practice.MainActivityDelayTask;

public final class MainSplashTask implements Runnable {
    public final MainActivityDelayTask outer;

    public MainSplashTask(MainActivityDelayTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.activity.launchIntent.setClass(this.outer.activity.getApplicationContext(), HomeActivity.class);
        this.outer.activity.startActivity(this.outer.activity.launchIntent);
        this.outer.activity.finish();
    }
}
