/*
 * A DelayedTask whose runTask only logs, through QueueWarningLogger, that tasks have been queued
 * for a long time. Cancelling it before the delay suppresses the warning.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzjm;

import logging.QueueWarningLogger;

public final class LongQueueTask extends DelayedTask {
    public final zzjm service;

    public LongQueueTask(zzjm service, AppContext appContext) {
        super(appContext);
        this.service = service;
    }

    @Override
    public final void runTask() {
        QueueWarningLogger.warn(service.zzt, "Tasks have been queued for a long time");
    }
}
