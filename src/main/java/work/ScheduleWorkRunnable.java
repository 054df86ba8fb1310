package work;

import model.WorkSpec;

import logging.Logger;

/**
 * A {@link Runnable} that logs and schedules the given work spec on the owner's scheduler.
 */
public final class ScheduleWorkRunnable implements Runnable {
  public final WorkSpec workSpec;
  public final WorkTracker owner;
  
  public ScheduleWorkRunnable(WorkTracker owner, WorkSpec workSpec) {
    this.owner = owner;
    this.workSpec = workSpec;
  }
  
  @Override
  public final void run() {
    // Logs before handing off, so the message appears even if schedule throws.
    Logger.get().log(WorkTracker.TAG, String.format("Scheduling work %s", workSpec.id));
    owner.scheduler.schedule(workSpec);
  }
}
