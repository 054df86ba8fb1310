/*
 * DelayedTask.schedule posts this on the main-looper handler. When it fires, it calls the task's
 * runTask only if scheduledTime is still nonzero.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzab;

public final class DelayedPostRunnable implements Runnable {
    public final DelayedTask task;
    public final AppContext context;

    public DelayedPostRunnable(DelayedTask delayedTask, AppContext appContext) {
        this.task = delayedTask;
        this.context = appContext;
    }

    public final void run() {
        this.context.zzaw();
        // Hand the work over to the worker thread when required
        if (zzab.zza()) {
            this.context.zzaz().zzp(this);
            return;
        }
        // Clearing scheduledTime before runTask means a schedule call made inside runTask is not
        // wiped afterwards.
        boolean wasScheduled = this.task.scheduledTime != 0;
        this.task.scheduledTime = 0;
        if (wasScheduled) {
            this.task.runTask();
        }
    }
}
