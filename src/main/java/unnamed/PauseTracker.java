/*
 * On each activity pause, logs the activity's simple class name at level 3, cancels both shared
 * timers and schedules a TaskRunnable5 with code 12 to run ten seconds later.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public final class PauseTracker implements OnActivityPaused {
  public final ActivityTimers controller;
  final TaskScheduler scheduler;

  public PauseTracker(ActivityTimers controller, TaskScheduler scheduler) {
    this.controller = controller;
    this.scheduler = scheduler;
  }

  @Override
  public final void onActivityPaused(Activity paused) {
    final String activityName = paused.getClass().getSimpleName();
    controller.logger.log(3, activityName);
    // Cancelling first keeps a timer left by an earlier pause or resume from still firing.
    controller.cancelTimers();
    // The new timer goes into resumeTimer, so the next pause or resume callback cancels it.
    controller.resumeTimer =
        scheduler.schedule(
            new TaskRunnable5(this, activityName, 12),
            10L,
            TimeUnit.SECONDS);
  }
}
