/*
 * Records timing for executor tasks and reports slow ones. createFutureTask stamps the queued time
 * and wraps the work in an InstrumentedTask, and afterExecute stamps the finish time, logs the
 * task, flags a slow run to CwStrictMode, and moves the record from the unfinished set to a
 * bounded finished list. When instrument is false nothing is stored, but slow-task logging still
 * happens. Both collections are guarded by lock, and dumpState and the two getters read copies of
 * them under that lock.
 */
package com.google.android.clockwork.common.concurrent;

import android.os.SystemClock;
import android.support.v4.util.CircularArray;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Tracks instrumentation stats about the CwExecutors.
 */
public final class ExecutorDumper implements Dumpable {

  /**
   * The max number of finished submitted tasks that this will keep track of, for debugging.
   */
  private static final int MAX_FINISHED_TASKS = 200;

  /**
   * The names of tasks whose slow executions are not reported to {@link CwStrictMode}.
   */
  private static final String[] WHITELISTED_STRICT_MODE_SLOW_RUNNABLES = {
    "CueCardManager.buildVoiceActionsAndLauncherItems"
  };

  /**
   * Comparator to order the unfinished tasks by when they were queued, such that the tasks that
   * were queued first come first.
   */
  private static final Comparator UNFINISHED_TASK_ORDERING = new Comparator() {
    @Override
    public final int compare(Object lhs, Object rhs) {
      TaskInfo leftTask = (TaskInfo) lhs;
      TaskInfo rightTask = (TaskInfo) rhs;
      long left = leftTask.queuedUptimeMillis;
      long right = rightTask.queuedUptimeMillis;
      // Compares explicitly instead of subtracting, so very large uptime differences cannot
      // overflow the int result.
      return left < right ? -1 : (left > right ? 1 : 0);
    }
  };

  /**
   * Lock to synchronize all access to the instrumentation data sets, since these may be accessed
   * from multiple threads concurrently.
   */
  private final Object lock = new Object();

  /** The max queue time that we will allow. */
  public final long maxQueueTimeMs;

  /** The max execution time that we will allow. */
  private final long maxExecutionTimeMs;

  /** Whether to instrument tasks or not. */
  private final boolean instrument;

  /** List of tasks that have been queued but not yet executed or finished. */
  private final LinkedHashSet unfinishedTasks = new LinkedHashSet<>();

  /** List of up to {@link #MAX_FINISHED_TASKS} finished tasks. */
  private final CircularArray finishedTasks = new CircularArray();

  /**
   * The maximum queue time is fixed at -1. A maxExecutionTimeMs of -1 turns off slow-task
   * detection.
   */
  public ExecutorDumper(boolean instrument, long maxExecutionTimeMs) {
    this.instrument = instrument;
    this.maxQueueTimeMs = -1;
    this.maxExecutionTimeMs = maxExecutionTimeMs;
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    long currTimeMillis = SystemClock.uptimeMillis();
    // Nothing is recorded without instrumentation, so the dump is left empty.
    if (!instrument) {
      return;
    }
    synchronized (lock) {
      // Write out the finished and unfinished tasks.
      StringBuilder sb = new StringBuilder();
      LinkedHashSet unfinishedTasks = this.unfinishedTasks;

      // Unfinished tasks are listed first in insertion order, then finished tasks from oldest to
      // newest.
      for (Object taskInfo : unfinishedTasks) {
        printTaskTime(dateFormat, sb, (TaskInfo$MutableTaskInfo) taskInfo);
        printTaskInfo(sb, currTimeMillis, (TaskInfo$MutableTaskInfo) taskInfo);
      }
      CircularArray finishedTasks = this.finishedTasks;
      for (int i = 0; i < finishedTasks.size(); ++i) {
        Object taskInfo = finishedTasks.get(i);
        printTaskTime(dateFormat, sb, (TaskInfo$MutableTaskInfo) taskInfo);
        printTaskInfo(sb, currTimeMillis, (TaskInfo$MutableTaskInfo) taskInfo);
      }
      writer.print(sb.toString());
    }
  }

  public final void afterExecute(TaskInfo$MutableTaskInfo taskInfo) {
    // Update task timing and log the current status.
    final long finishedUptimeMillis = SystemClock.uptimeMillis();
    taskInfo.finishedUptimeMillis = finishedUptimeMillis;
    long executedTimeMs = finishedUptimeMillis - taskInfo.executedUptimeMillis;
    // Both conditions must hold: for example, with a 100 ms limit, a task that ran 150 ms is slow
    // and one that ran 100 ms is not; a limit of -1 never marks a task slow.
    boolean isSlowTask = maxExecutionTimeMs > -1 && executedTimeMs > maxExecutionTimeMs;

    if (isSlowTask) {
      taskInfo.slow = true;
    }

    // Slow tasks are logged at warning level even when debug logging is off.
    if (Executors.isDebugLogging() || isSlowTask) {
      StringBuilder sb = new StringBuilder();
      printTaskInfo(sb, finishedUptimeMillis, taskInfo);
      if (isSlowTask) {
        Log.w("CwExecutors", sb.toString());
      } else {
        Log.d("CwExecutors", sb.toString());
      }
    }

    // Tasks whose names are in the exempt list are still logged and marked slow but are not
    // reported to CwStrictMode.
    if (isSlowTask && !isInSlowWhitelist(taskInfo)) {
      String taskName = taskInfo.taskName;
      String executorName = taskInfo.executorName;

      String errMsg = new StringBuilder(String.valueOf(taskName).length()
          + 51 + String.valueOf(executorName).length())
          .append("Slow task ")
          .append(taskName)
          .append(" took ")
          .append(executedTimeMs)
          .append("ms on ").append(executorName)
          .append(" executor")
          .toString();
      CwStrictMode.noteSlowCall();
    }

    if (!instrument) {
      return;
    }

    // The finished-task list is updated only when instrumentation is on, under the same lock the
    // dump and getters use.
    synchronized (lock) {
      unfinishedTasks.remove(taskInfo);

      CircularArray finishedTasks = this.finishedTasks;
      // Keeps room for the task about to be added: with 200 entries, 200 - 200 + 1 = 1 oldest
      // entry is dropped, so the list never holds more than 200.
      int numToTrim = finishedTasks.size() - MAX_FINISHED_TASKS + 1;

      if (numToTrim > 0) {
        // Drop the oldest entries.
        finishedTasks.removeFromStart(numToTrim);
      }
      finishedTasks.addLast(taskInfo);
    }
  }

  public final InstrumentedTask createFutureTask(String executorName, Runnable runnable,
      Object value) {
    // The queued time is taken here, when the task is wrapped and handed to the executor, not when
    // it starts running.
    TaskInfo$MutableTaskInfo taskInfo = recordQueuedTime(executorName, runnable);
    return new InstrumentedTask(this, runnable, value, taskInfo);
  }

  public final InstrumentedTask createFutureTask(String executorName, Callable callable) {
    TaskInfo$MutableTaskInfo taskInfo = recordQueuedTime(executorName, callable);
    return new InstrumentedTask(this, callable, taskInfo);
  }

  private TaskInfo$MutableTaskInfo recordQueuedTime(String executorName, Object callable) {
    // Named tasks report their own name; any other object is labelled "Unnamed" plus its class.
    CwTaskName taskName = callable instanceof CwNamed
        ? ((CwNamed) callable).getName()
        : new CwTaskName("Unnamed", callable.getClass());

    TaskInfo$MutableTaskInfo taskInfo = new TaskInfo$MutableTaskInfo(executorName,
        taskName.toString(), SystemClock.uptimeMillis());

    // Added only when instrumenting, matching the removal in afterExecute.
    if (instrument) {
      synchronized (lock) {
        unfinishedTasks.add(taskInfo);
      }
    }
    // Logged whether or not instrumentation is on.
    if (Executors.isVerboseLogging()) {
      String taskName1 = taskInfo.taskName;
      String executorName1 = taskInfo.executorName;
      Log.v("CwExecutors", new StringBuilder(String.valueOf(taskName1).length() + 14
          + String.valueOf(executorName1).length())
          .append("Queueing: ")
          .append(taskName1)
          .append(" on ")
          .append(executorName1)
          .toString());
    }
    return taskInfo;
  }

  /* package */ static boolean isInSlowWhitelist(
      TaskInfo$MutableTaskInfo taskInfo) {
    boolean found = false;
    // Matches the full task name exactly; a partial name does not match.
    for (int i = 0; i < WHITELISTED_STRICT_MODE_SLOW_RUNNABLES.length; i++) {
      if (WHITELISTED_STRICT_MODE_SLOW_RUNNABLES[i].equals(taskInfo.taskName)) {
        found = true;
        break;
      }
    }
    return found;
  }

  private static void printTaskTime(SimpleDateFormat dateFormat, StringBuilder sb,
      TaskInfo$MutableTaskInfo taskInfo) {

    // Uses the wall-clock queued time so the dump shows a readable date; the durations use uptime.
    sb.append(dateFormat.format(new Date(taskInfo.queuedCurrentTimeMillis))).append(" ");
  }

  /* package */ static void printTaskInfo(StringBuilder sb, long currentTimeMs,
      TaskInfo$MutableTaskInfo taskInfo) {
    // Picks the state from which timestamps are set (above -1): finished shows stored queue and
    // run times, executing measures the run so far against currentTimeMs, and otherwise the task
    // is still queued. For example, a task queued at 1000, started at 1200 and finished at 1500
    // prints Q: 200 E: 300.
    if (taskInfo.finishedUptimeMillis > -1) {
      long queueTimeMs = taskInfo.executedUptimeMillis - taskInfo.queuedUptimeMillis;
      long executedTimeMs = taskInfo.finishedUptimeMillis - taskInfo.executedUptimeMillis;
      sb.append(String.format("%-9s Q: %5s E: %5s %s", "Finished", queueTimeMs, executedTimeMs,
          taskInfo.taskName));
    } else if (taskInfo.executedUptimeMillis > -1) {
      long queueTimeMs = taskInfo.executedUptimeMillis - taskInfo.queuedUptimeMillis;
      long executedTimeMs = currentTimeMs - taskInfo.executedUptimeMillis;
      sb.append(String.format("%-9s Q: %5s E: %5s %s", "Executing", queueTimeMs, executedTimeMs,
          taskInfo.taskName));
    } else {
      long queueTimeMs = currentTimeMs - taskInfo.queuedUptimeMillis;
      // A queued task has no run time yet, so "-" fills that column.
      sb.append(String.format("%-9s Q: %5s E: %5s %s", "Queueing", queueTimeMs, "-",
          taskInfo.taskName));
    }
    // Tags are appended after the name, so one task can show both Cancelled and Slow.
    if (taskInfo.cancelled) {
      sb.append(" (Cancelled)");
    }
    if (taskInfo.slow) {
      sb.append(" (Slow)");
    }
    sb.append("\n");
  }

  public final List getFinishedTasks() {
    // Builds immutable snapshots under the lock, so callers never see records that are still being
    // changed.
    ImmutableList.Builder builder = ImmutableList.builder();
    synchronized (lock) {
      for (int i = 0; i < finishedTasks.size(); ++i) {
        Object mutableTaskInfo = finishedTasks.get(i);
        builder.add(((TaskInfo$MutableTaskInfo) mutableTaskInfo).build());
      }
    }
    return builder.build();
  }

  public final List getUnfinishedTasks() {
    ArrayList list = new ArrayList();

    synchronized (lock) {
      for (Object mutableTaskInfo : unfinishedTasks) {
        Object obj2 = ((TaskInfo$MutableTaskInfo) mutableTaskInfo).build();
        list.add(obj2);
      }
    }

    // Sorted outside the lock by queued uptime, oldest first.
    Collections.sort(list, UNFINISHED_TASK_ORDERING);
    return list;

  }
}
