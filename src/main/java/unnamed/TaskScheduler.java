package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs a task once after a delay; the returned future cancels it. */
public interface TaskScheduler {
    ScheduledFuture schedule(Runnable task, long delay, TimeUnit unit);
}
