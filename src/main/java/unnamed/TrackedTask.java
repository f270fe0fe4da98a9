/*
 * Binds one FutureTask to one tracker record. run() compares the queue delay with the tracker's
 * threshold, runs the body in a trace section and calls finish from a finally block. FutureTask
 * calls done() once the outcome is settled, whether by completion or cancellation. call() runs the
 * task in place so it can itself be handed out as a Callable.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.TaskInfo$MutableTaskInfo;
import android.os.StrictMode;

import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

/**
 * A FutureTask that stamps its TaskInfo$MutableTaskInfo on start and finish, reports unchecked failures to the
 * thread's handler, and runs listeners once complete.
 */
final class TrackedTask extends FutureTask implements Callable, ListenableFuture {
  /**
   * Guava ExecutionList: each listener runs once on its executor, and a listener added after
   * completion runs at once.
   */
  private final ExecutionList listeners;
  private final TaskTracker tracker;
  private final TaskInfo$MutableTaskInfo record;

  public TrackedTask(TaskTracker tracker, Runnable task, Object result, TaskInfo$MutableTaskInfo record) {
    super(task, result);
    listeners = new ExecutionList();
    this.tracker = tracker;
    this.record = record;
  }

  /**
   * done() is called only once the future is complete, so this get does not block; cancellation is
   * ignored.
   */
  private final void handleResult() {
    try {
      Uninterruptibles.getUninterruptibly(this);
    } catch (CancellationException e) {
      // it's OK to cancel; do nothing
    } catch (ExecutionException e) {
      // use cause instead
      reportUncaught(e.getCause());
    } catch (RuntimeException e) {
      reportUncaught(e);
    } catch (Error e) {
      reportUncaught(e);
    }

  }

  /**
   * Only unchecked throwables are reported, so a checked exception from a Callable is left to
   * whoever calls get. The handler belongs to the thread running done(), which is the worker or a
   * thread that cancelled the task.
   */
  private final void reportUncaught(Throwable e) {
    if (e instanceof RuntimeException || e instanceof Error) {
      Log.e("CwExecutors", "Unchecked exception running task: ".concat(record.taskName), e);
      Thread currentThread = Thread.currentThread();
      Thread.UncaughtExceptionHandler ueh = currentThread.getUncaughtExceptionHandler();
      if (ueh != null) {
        ueh.uncaughtException(currentThread, e);
      }

    }
  }

  @Override
  protected final void done() {
    if (record != null && isCancelled()) {
      record.cancelled = true;
    }

    handleResult();
    listeners.execute();
  }

  @Override
  public final void run() {
    // Example with delayThresholdMs 2000: a task queued at 1000 and started at 3500 waited 2500
    // ms, so the record is flagged slow and a warning ending in DELAYED!!! is logged.
    if (tracker != null) {
      long startAt = SystemClock.uptimeMillis();
      record.executedUptimeMillis = startAt;
      long delay = startAt - record.queuedUptimeMillis;
      long delayedThreshold = tracker.delayThresholdMs;
      boolean delayed = delayedThreshold > -1L && delay > delayedThreshold;
      if (delayed) {
        record.slow = true;
      }

      if (ExecutorManager.isVerbose() || delayed) {
        StringBuilder eb = new StringBuilder();
        TaskTracker.appendTaskInfo(eb, startAt, record);
        if (delayed) {
          Log.w("CwExecutors", eb.append(" DELAYED!!!").toString());
        } else {
          Log.v("CwExecutors", eb.toString());
        }
      }

      if (delayed && !TaskTracker.isKnownTask(record)) {
        StrictMode.noteSlowCall("Delayed task " + record.taskName + " queued for " + delay + "ms on "
            + record.executorName + " (max allowed: " + tracker.delayThresholdMs + "ms)");
      }
    }

    try {
      String sectionName = record.taskName;
      // trace section names are limited to 127 characters
      Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 127) : sectionName);
      super.run();
      Trace.endSection();
    } finally {
      // Runs in a finally block so the tracker closes the record even if run throws.
      if (tracker != null) {
        tracker.finish(record);
      }

    }

  }

  public TrackedTask(TaskTracker tracker, Callable task, TaskInfo$MutableTaskInfo record) {
    super(task);
    listeners = new ExecutionList();
    this.tracker = tracker;
    this.record = record;
  }

  @Override
  public final void addListener(Runnable listener, Executor execute) {
    listeners.add(listener, execute);
  }

  /**
   * Runs the task on the calling thread; get then returns its value, or throws ExecutionException
   * on failure or CancellationException if the task was cancelled.
   */
  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    run();
    return get();
  }

  @Override
  public final String toString() {
    // Printing the task shows its name.
    return record.taskName;
  }
}
