/*
 * Runs work once after a delay on the main looper. schedule records the current time in
 * scheduledTime and posts this task's DelayedPostRunnable. cancel zeroes scheduledTime and removes
 * that post. The runnable invokes the subclass's runTask only if scheduledTime is still nonzero.
 */
package app.analytics;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzby;

public abstract class DelayedTask {
    public static volatile zzby mainHandler;
    public final AppContext context;
    public final DelayedPostRunnable runnable;
    public volatile long scheduledTime;

    public abstract void runTask();

    public DelayedTask(AppContext appContext) {
        Preconditions.checkNotNull(appContext);
        this.context = appContext;
        this.runnable = new DelayedPostRunnable(this, appContext);
    }

    public final void cancel() {
        this.scheduledTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delay) {
        // Any pending post is dropped first, so at most one is outstanding; a negative delay
        // therefore only cancels.
        cancel();
        if (delay >= 0) {
            this.scheduledTime = this.context.zzav().currentTimeMillis();
            if (!getHandler().postDelayed(this.runnable, delay)) {
                this.context.zzay().zzd().zzb("Failed to schedule delayed post. time", Long.valueOf(delay));
            }
        }
    }

    public final Handler getHandler() {
        zzby handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Double-checked locking creates one handler shared by every subclass. The volatile field
        // lets the unlocked read see a fully built handler.
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new zzby(this.context.zzau().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }
}
