/*
 * Runs one Runnable or Callable as a FutureTask and measures how long it waited in the queue
 * before starting. When that wait passes the dumper's limit, it logs a warning and records a slow
 * call, and it tells the dumper when the task finishes. On completion, done() sends unchecked
 * failures to the log and to the current thread's uncaught-exception handler, then runs the Guava
 * listeners. call() lets the same object be passed wherever a Callable is expected.
 */
package com.google.android.clockwork.common.concurrent;

import android.os.SystemClock;
import android.util.Log;

import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** FutureTask subclass that records timing information and whether or not it was delayed. */
final class InstrumentedTask<T> extends FutureTask<T> implements ListenableFuture<T>, Callable<T> {
    /**
     * May be null, in which case run() skips all timing and reporting.
     */
    private final ExecutorDumper dumper;
    /**
     * Used by toString and the error log, so messages name the wrapped work rather than this
     * wrapper.
     */
    private final Object taskDelegateForToString;
    /**
     * Written by run(), which sets the executed time and the slow flag, and by done(), which sets
     * the cancelled flag.
     */
    private final TaskInfo$MutableTaskInfo taskInfo;

    // Listeners to run once the task has completed.
    private final ExecutionList executionList = new ExecutionList();

    InstrumentedTask(
            ExecutorDumper dumper,
            Callable<T> callable,
            TaskInfo$MutableTaskInfo taskInfo) {
        super(callable);
        this.dumper = dumper;
        taskDelegateForToString = callable;
        this.taskInfo = taskInfo;
    }

    InstrumentedTask(
            ExecutorDumper dumper,
            Runnable runnable,
            T result,
            TaskInfo$MutableTaskInfo taskInfo) {
        // For a Runnable, get() returns result after normal completion.
        super(runnable, result);
        this.dumper = dumper;
        taskDelegateForToString = runnable;
        this.taskInfo = taskInfo;
    }

    @Override
    public final String toString() {
        return taskDelegateForToString.toString();
    }

    /**
     * Before completion, listeners are kept in the execution list. After completion they run at
     * once on their executor, so every listener runs exactly once.
     */
    @Override
    public final void addListener(Runnable listener, Executor executor) {
        executionList.add(listener, executor);
    }

    @Override
    public final void run() {
        boolean isSlowTask = false;
        if (dumper != null) {
            TaskInfo$MutableTaskInfo taskInfo = this.taskInfo;
            // Uptime stops while the device is in deep sleep, so time spent suspended does not
            // count as queue time.
            long curTimeMs = SystemClock.uptimeMillis();
            taskInfo.executedUptimeMillis = curTimeMs;
            long timeQueuedMs = curTimeMs - taskInfo.queuedUptimeMillis;
            // With a limit of 200, a task queued at 1000 and run at 1250 waited 250 ms and is
            // slow. Run at 1200 it is not slow, because the test is strict. A limit of -1 never
            // flags a task.
            isSlowTask = dumper.maxQueueTimeMs > -1L && timeQueuedMs > dumper.maxQueueTimeMs;
            if (isSlowTask) {
                taskInfo.slow = true;
            }
            // Only do the (expensive) StringBuilder call if we're logging the 'begin' message below.
            if (Executors.isVerboseLogging() || isSlowTask) {
                StringBuilder result = new StringBuilder();
                ExecutorDumper.printTaskInfo(result, curTimeMs, taskInfo);
                if (isSlowTask) {
                    Log.w(Executors.LOG_TAG, result.append(" DELAYED!!!").toString());
                } else {
                    Log.v(Executors.LOG_TAG, result.toString());
                }
            }
            // Whitelisted tasks are still logged as DELAYED and marked slow, but they do not
            // trigger noteSlowCall.
            if (isSlowTask && !ExecutorDumper.isInSlowWhitelist(taskInfo)) {
                final String taskName = taskInfo.taskName;
                final String executorName = taskInfo.executorName;
                new StringBuilder(String.valueOf(taskName).length() + 51 +
                        String.valueOf(executorName).length())
                        .append("Delayed task ")
                        .append(taskName)
                        .append(" queued for ")
                        .append(timeQueuedMs)
                        .append("ms on ")
                        .append(executorName);
                CwStrictMode.noteSlowCall();
            }
        }
        try {
            // FutureTask.run catches the task's own exceptions and calls done() before it returns,
            // so listeners run before afterExecute.
            super.run();
        } finally {
            if (dumper != null) {
                dumper.afterExecute(taskInfo);
            }
        }
    }

    @Override
    protected final void done() {
        // FutureTask also calls done() on cancellation, possibly on the cancelling thread and
        // without run() ever having been called.
        if (taskInfo != null) {
            if (isCancelled()) {
                taskInfo.cancelled = true;
            }
        }

        // Report unchecked failures of the task.
        try {
            // done() follows completion, so this get returns or throws at once without blocking.
            Uninterruptibles.getUninterruptibly(this);
        } catch (CancellationException e) {
            // Nothing to do.
        } catch (ExecutionException e) {
            // Only the cause is examined, so checked exceptions from a Callable reach callers of
            // get() only.
            maybePropagateException(e.getCause());
        } catch (RuntimeException e) {
            maybePropagateException(e);
        } catch (Error e) {
            maybePropagateException(e);
        }

        // Run the registered listeners once, in the order they were added.
        executionList.execute();
    }

    private final void maybePropagateException(Throwable t) {
        // An IllegalStateException thrown by the task is logged with the task's toString and
        // passed to the handler. An IOException is not.
        if (t instanceof RuntimeException || t instanceof Error) {
            String taskState = String.valueOf(taskDelegateForToString.toString());
            Log.e(
                    Executors.LOG_TAG,
                    taskState.length() != 0 ? "Unchecked exception running task: ".concat(taskState) :
                    new String("Unchecked exception running task: "),
                    t);
            Thread thread = Thread.currentThread();
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                    thread.getUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null) {
                // The handler runs on whichever thread completed the future, normally the worker
                // thread.
                uncaughtExceptionHandler.uncaughtException(thread, t);
            }
        }
    }

    // Lets the task be handed on where a Callable is expected, e.g. to invokeAll.
    @Override
    public final T call() throws InterruptedException, ExecutionException {
        // Runs the task on the caller's thread. If it already ran or was cancelled, run() does
        // nothing and get() reports that earlier outcome.
        run();
        return get();
    }
}
