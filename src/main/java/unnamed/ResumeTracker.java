/*
 * On each activity resume, logs the activity's simple class name at level 4, cancels both shared
 * timers and schedules a TaskRunnable5 with code 13 to run ten seconds later.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public final class ResumeTracker implements OnActivityResumed {
  public final ActivityTimers controller;
  final TaskScheduler scheduler;

  public ResumeTracker(ActivityTimers controller, TaskScheduler scheduler) {
    this.controller = controller;
    this.scheduler = scheduler;
  }

  @Override
  public final void onActivityResumed(Activity resumed) {
    final String activityName = resumed.getClass().getSimpleName();
    controller.logger.log(4, activityName);
    // Cancelling first keeps a timer left by an earlier pause or resume from still firing.
    controller.cancelTimers();
    // The new timer goes into pauseTimer, so the next pause or resume callback cancels it.
    controller.pauseTimer =
        scheduler.schedule(
            new TaskRunnable5(this, activityName, 13),
            10L,
            TimeUnit.SECONDS);
  }
}
