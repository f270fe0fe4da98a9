/*
 * Keeps timing records for the tasks of one executor. wrapCallable and wrapRunnable create a
 * record stamped with the queue time and return a TrackedTask, which stamps the start time when it
 * runs and calls finish at the end. finish measures run time against slowThresholdMs, logs it, and
 * moves the record from the active set into bounded recent and slow histories. With enabled false
 * no records are kept, but logging and StrictMode notes still happen. Lock guards all three
 * collections, and dumpState prints them for diagnostics.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.android.clockwork.common.concurrent.TaskInfo$MutableTaskInfo;
import android.support.v4.util.CircularArray;
import android.os.StrictMode;

import android.os.SystemClock;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.Callable;
import com.google.android.clockwork.common.concurrent.CwNamed;

public final class TaskTracker implements StateDumpable {
  /**
   * Exact task names exempt from StrictMode slow-call notes; these tasks are still flagged and
   * logged when slow or delayed.
   */
  private static final String[] knownTasks = {
      "AppLevelInitialization:StemButtonIntentProviderInitializer",
      "AppLevelInitialization:BatteryHapticReceiverInitializer",
      "AppLevelInitialization:CalendarEventReceiverInitializer",
      "AppLevelInitialization:VersionCheckInitializer",
      "AppLevelInitialization:CacheInvalidationMonitor",
      "AppLevelInitialization:LauncherCachePreloader",
      "AppLevelInitialization:PhenotypeInitializer",
      "AppLevelInitialization:SysUiLoggingPolicyInitializer", "QuickActionsInitialize", "WFP2ModuleInit", "NotificationTrayViewAdapterListener#setTopLevelItems", "WatchFaceOverlayUi#getCurrentWatchFace",
      "TilesUpdated", "AgendaController.RequestData", "CalendarEventReceiver#getNextEventComponentName",
      "Carousel.setSurfaceManager",};
  /** Orders the unfinished tasks by when they were queued, earliest first. */
  public static final Comparator comparator =
      Comparator.comparingLong(task -> ((TaskInfo$MutableTaskInfo) task).queuedUptimeMillis);
  public final Object lock;
  /**
   * Records that are queued or running, in queue order; filled only when enabled.
   */
  public final LinkedHashSet activeTasks;
  /**
   * Finished records, oldest first, capped at 200 by addBounded; slowTasks below keeps at most 20.
   */
  public final CircularArray recentTasks;
  private final CircularArray slowTasks;
  private final boolean enabled;
  /**
   * A value of -1 turns off the delayed check; TrackedTask.run reads this when the task starts.
   */
  public final long delayThresholdMs;
  private final long slowThresholdMs;

  public TaskTracker(boolean enabled, long delayThresholdMs, long slowThresholdMs) {
    lock = new Object();
    activeTasks = new LinkedHashSet();
    recentTasks = new CircularArray(8);
    slowTasks = new CircularArray(8);
    this.enabled = enabled;
    this.delayThresholdMs = delayThresholdMs;
    this.slowThresholdMs = slowThresholdMs;
  }

  /**
   * Chooses the state by which timestamps are set (above -1): finished shows wait and run time,
   * executing shows wait and time so far, and queueing shows only time waited. Example: queued at
   * 1000, started at 1300 and finished at 1450 gives "Finished  Q:   300 E:   150" followed by the
   * task name.
   */
  public static final void appendTaskInfo(
      StringBuilder builder, long now, TaskInfo$MutableTaskInfo task) {
    if (task.finishedUptimeMillis > -1L) {
      long queuedMs = task.executedUptimeMillis - task.queuedUptimeMillis;
      long runtime = task.finishedUptimeMillis - task.executedUptimeMillis;
      builder.append(String.format("%-9s Q: %5s E: %5s %s", "Finished", Long.valueOf(queuedMs),
          Long.valueOf(runtime), task.taskName));
    } else if (task.executedUptimeMillis > -1L) {
      long queuedMs = task.executedUptimeMillis - task.queuedUptimeMillis;
      long runtime = now - task.executedUptimeMillis;
      builder.append(String.format("%-9s Q: %5s E: %5s %s", "Executing", Long.valueOf(queuedMs),
          Long.valueOf(runtime), task.taskName));
    } else {
      builder.append(String.format("%-9s Q: %5s E: %5s %s", "Queueing", Long.valueOf(now - task.queuedUptimeMillis), "-",
          task.taskName));
    }

    if (task.cancelled) {
      builder.append(" (Cancelled)");
    }

    if (task.slow) {
      builder.append(" (Slow)");
    }

    builder.append("\n");
  }

  private final TaskInfo$MutableTaskInfo newRecord(String type, Object fn) {
    // The task name comes from CwNamed when the task implements it, otherwise from "Unnamed" and
    // the task's class.
    CwTaskName executorName =
        fn instanceof CwNamed ? ((CwNamed) fn).getName() : new CwTaskName("Unnamed", fn.getClass());
    TaskInfo$MutableTaskInfo task = new TaskInfo$MutableTaskInfo(type, executorName.toString(), SystemClock.uptimeMillis());
    // The record is built and returned even when tracking is off, because TrackedTask still stamps
    // and checks it.
    if (this.enabled) {
      synchronized (this.lock) {
        this.activeTasks.add(task);
      }
    }

    if (ExecutorManager.isVerbose()) {
      Log.v("CwExecutors", "Queueing: " + task.taskName + " on " + task.executorName);
    }

    return task;
  }

  /**
   * Example with slowThresholdMs 200: a task started at 5000 and finished at 5250 ran 250 ms, so
   * it is flagged slow, logged as a warning and, unless it is a known task, noted to StrictMode;
   * -1 turns the check off.
   */
  public final void finish(TaskInfo$MutableTaskInfo task) {
    long finishedAt = SystemClock.uptimeMillis();
    task.finishedUptimeMillis = finishedAt;
    long runTime = finishedAt - task.executedUptimeMillis;
    long threshold = this.slowThresholdMs;
    boolean slow = threshold > -1L && runTime > threshold;
    if (slow) {
      task.slow = true;
    }

    if (Log.isLoggable("CwExecutors", Log.DEBUG) || slow) {
      StringBuilder builder = new StringBuilder();
      appendTaskInfo(builder, finishedAt, task);
      if (slow) {
        Log.w("CwExecutors", builder.toString());
      } else {
        Log.d("CwExecutors", builder.toString());
      }
    }

    if (slow && !isKnownTask(task)) {
      StrictMode.noteSlowCall("Slow task " + task.taskName + " took " + runTime + "ms on " + task.executorName
          + " executor (max allowed: " + this.slowThresholdMs + "ms)");
    }

    if (this.enabled) {
      synchronized (this.lock) {
        this.activeTasks.remove(task);
        addBounded(this.recentTasks, task, 200);
        // task.slow may already have been set by a long queue delay in TrackedTask.run, so delayed
        // tasks land here too.
        if (task.slow) {
          addBounded(this.slowTasks, task, 20);
        }
      }
    }
  }

  /**
   * Lists the active records, then the recent ones, then a slow section if there is one, each line
   * led by its wall-clock queue time, while durations use uptime. The text is built and written
   * while holding lock, and nothing is printed when tracking is off.
   */
  @Override
  public final void dumpState(IndentingPrinter printer, boolean short1) {
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    long now = SystemClock.uptimeMillis();
    if (this.enabled) {
      synchronized (this.lock) {
        StringBuilder builder = new StringBuilder();

        for (TaskInfo$MutableTaskInfo task : (LinkedHashSet<TaskInfo$MutableTaskInfo>) this.activeTasks) {
          appendTime(format, builder, task);
          appendTaskInfo(builder, now, task);
        }

        for (int idx = 0; idx < this.recentTasks.size(); idx++) {
          TaskInfo$MutableTaskInfo task = (TaskInfo$MutableTaskInfo) this.recentTasks.get(idx);
          appendTime(format, builder, task);
          appendTaskInfo(builder, now, task);
        }

        if (!this.slowTasks.isEmpty()) {
          builder.append("\nRecent Slow Tasks:\n");
          for (int idx = 0; idx < this.slowTasks.size(); idx++) {
            TaskInfo$MutableTaskInfo task = (TaskInfo$MutableTaskInfo) this.slowTasks.get(idx);
            appendTime(format, builder, task);
            appendTaskInfo(builder, now, task);
          }

          builder.append("\n");
        }

        printer.write(builder.toString());
      }
    }
  }

  // Drops the oldest entries so that at most maxRecords remain once the task is added.
  private static void addBounded(CircularArray buffer, TaskInfo$MutableTaskInfo task, int maxRecords) {
    // Example: with 200 records and a cap of 200, excess is 1, so one is dropped and the size is
    // back to 200 after the add.
    int excess = buffer.size() - maxRecords + 1;
    if (excess > 0) {
      buffer.removeFromStart(excess);
    }

    buffer.addLast(task);
  }

  public static boolean isKnownTask(TaskInfo$MutableTaskInfo task) {
    for (String knownTask : knownTasks) {
      if (knownTask.equals(task.taskName)) {
        return true;
      }
    }

    return false;
  }

  private static final void appendTime(SimpleDateFormat format, StringBuilder builder, TaskInfo$MutableTaskInfo task) {
    builder.append(format.format(new Date(task.queuedCurrentTimeMillis))).append(" ");
  }

  /**
   * The record joins activeTasks here, at wrap time, before the executor has accepted the task.
   */
  public final TrackedTask wrapCallable(String type, Callable fn) {
    TaskInfo$MutableTaskInfo task = newRecord(type, fn);
    return new TrackedTask(this, fn, task);
  }

  public final TrackedTask wrapRunnable(String type, Runnable fn, Object result) {
    return new TrackedTask(this, fn, result, newRecord(type, fn));
  }
}
