package app.listeners;

import com.veldabex.practice.HomeActivityResetTask;

public final class HomeResetTask implements Runnable {
    public final HomeActivityResetTask outer;

    public HomeResetTask(HomeActivityResetTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Resets exitCount only when exactly one press is pending; any other count is left as
        // is.
        if (this.outer.activity.exitCount == 1) {
            this.outer.activity.exitCount = 0;
        }
    }
}
