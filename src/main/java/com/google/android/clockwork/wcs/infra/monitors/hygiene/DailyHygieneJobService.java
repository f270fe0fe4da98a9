/*
 * Runs every hygiene task as one job and reports when all of them have finished. onStartJob starts
 * each task through scheduleTask with a fresh ResultFuture and attempt 0, joins those futures with
 * whenAllComplete, and chains a JobResultCallback on the provider's executor. The chained future
 * is kept in pendingWork, and a shared AtomicBoolean in runningFlag stays true while that future
 * is unfinished. A start is refused while pendingWork is set; onStopJob cancels the pending future
 * and clears the state.
 */
package com.google.android.clockwork.wcs.infra.monitors.hygiene;

import android.app.job.JobParameters;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ArgLists;
import unnamed.BaseHygieneJobService;
import unnamed.CallbackFunction;
import unnamed.CombinedFuture;
import unnamed.ExecutorProvider;
import unnamed.FutureHelpers;
import unnamed.HygieneTask;
import unnamed.HygieneTaskList;
import com.google.common.util.concurrent.MoreExecutors;
import unnamed.JobResultCallback;
import unnamed.MetricsLogger;
import unnamed.ObservableFuture;
import unnamed.ResultFuture;
import unnamed.TaskCompletionListener;
import unnamed.TaskConfig;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class DailyHygieneJobService extends BaseHygieneJobService {

    public ExecutorProvider executors;
    public MetricsLogger runningFlag;
    public HygieneTaskList hygieneTasks;

    /**
     * The chained future from the last accepted start; while it is non-null, onStartJob refuses
     * new starts, and onStopJob resets it to null.
     */
    private ObservableFuture pendingWork;

    /**
     * Starts the task and hands its work to a TaskCompletionListener together with the task, its
     * config, the caller's ResultFuture and the attempt number (0 from onStartJob). The direct
     * executor runs that listener on whichever thread completes the work.
     */
    public final void scheduleTask(HygieneTask task, ResultFuture future, int attempt) {
        TaskConfig config = task.getConfig();

        ObservableFuture work = task.execute();
        work.addListener(new TaskCompletionListener(this, work, attempt, config, task, future),
                MoreExecutors.directExecutor());
    }

    /**
     * Records d as the pending work and sets the flag: null or already-done work gives false,
     * unfinished work gives true.
     */
    public final void updateRunningState(ObservableFuture d) {
        this.pendingWork = d;
        MetricsLogger logger = this.runningFlag;
        // The flag stays set while the pending work has not finished.
        boolean running = d != null && !d.isDone();
        ((AtomicBoolean) logger.runningState).set(running);
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        // A second start while earlier work is still held is refused with false, so the scheduler
        // treats the job as already finished.
        if (pendingWork != null) {
            return false;
        }
        ObservableFuture result;
        ArgLists tasks = hygieneTasks.getTasks();
        // With no tasks, result stays null and the job reports false, meaning there is no work
        // running.
        if (tasks.isEmpty()) {
            result = null;
        } else {
            ArrayList taskFutures = new ArrayList(tasks.size());
            for (int i = 0, s = tasks.size(); i < s; i++) {
                HygieneTask task = (HygieneTask) tasks.get(i);
                ResultFuture future = new ResultFuture();
                scheduleTask(task, future, 0);
                taskFutures.add(future);
            }
            // The combined future waits for every per-task future, so the callback runs once after
            // all tasks have settled.
            CombinedFuture combined = FutureHelpers.whenAllComplete(taskFutures);
            JobResultCallback callback = new JobResultCallback(this, params, 14, null);
            ListeningExecutorService executor = this.executors.getExecutor();
            result = combined.callAsync(new CallbackFunction(callback), executor);
        }
        if (result != null) {
            updateRunningState(result);
            // True tells the job scheduler that work continues asynchronously after this method
            // returns.
            return true;
        }
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        ObservableFuture future = this.pendingWork;
        if (future != null) {
            // Cancelling with true allows a running thread to be interrupted. Returning false
            // below asks the scheduler not to reschedule.
            future.cancel(true);
            updateRunningState(null);
        }
        return false;
    }
}
