/*
 * Wraps a Scheduler given at construction; ScheduleWorkRunnable passes work specs to it through
 * the nested interface's varargs schedule method.
 */
package work;

import model.WorkSpec;

/**
 * Holds the scheduler that ScheduleWorkRunnable hands work specs to.
 */
public class WorkTracker {
    public static final String TAG = "WorkTracker";

    public final Scheduler scheduler;

    public WorkTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Schedules work specs. */
    public interface Scheduler {
        void schedule(WorkSpec... workSpecs);
    }
}
