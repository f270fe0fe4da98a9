/*
 * Holds the two pending timers that a pause tracker and a resume tracker share; the constructor
 * creates both trackers and registers them with the lifecycle registry. Each tracker callback
 * cancels both timers and then stores one new timer. The logger starts as the no-op sink and can
 * be swapped later, as PerformanceMonitor.start does.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class ActivityTimers {
  private static final LogSink NO_OP_LOGGER = NoOpLogSink.INSTANCE;

  public ScheduledFuture pauseTimer;
  public ScheduledFuture resumeTimer;
  public final Provider2 config;
  public final Executor executor;
  /**
   * Volatile so that a sink swapped in from another thread is seen by later tracker callbacks.
   */
  public volatile LogSink logger = NO_OP_LOGGER;

  public ActivityTimers(LifecycleRegistry registry,
      TaskScheduler scheduler,
      Executor executor,
      Provider2 config) {
    this.config = config;
    this.executor = executor;

    final PauseTracker pauseTracker =
        new PauseTracker(this, scheduler);
    registry.register(pauseTracker);

    final ResumeTracker resumeTracker =
        new ResumeTracker(this, scheduler);
    registry.register(resumeTracker);
  }

  /**
   * Each timer is cancelled with interruption allowed and then nulled, so a second call, or a call
   * with no timer set, does nothing.
   */
  public final void cancelTimers() {
    ScheduledFuture pause = pauseTimer;
    if (pause != null) {
      pause.cancel(true);
      pauseTimer = null;
    }
    ScheduledFuture resume = resumeTimer;
    if (resume != null) {
      resume.cancel(true);
      resumeTimer = null;
    }
  }
}
