/*
 * Job service for builds of a debug type with the executor-logging flag on. It submits an
 * ExecutorLoggingTask to the background executor and keeps the task's future, so a stop can cancel
 * it.
 */
package com.google.android.clockwork.wcs.concurrent;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import java.util.concurrent.Future;

import unnamed.ExecutorLoggingTask;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.WearFlags;

public class ExecutorLoggingJobService extends JobService {
    private Future loggingFuture;

    public static boolean isLoggingEnabled() {
        // Only userdebug and eng builds qualify, and because && short-circuits, the flag is read
        // only on those builds.
        return (Build.TYPE.equals("userdebug") || Build.TYPE.equals("eng")) && (Boolean) WearFlags.enableExecutorLogging.retrieve();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        if (!isLoggingEnabled()) {
            // Returning false ends the job immediately.
            return false;
        }
        ExecutorProvider executorProvider = (ExecutorProvider) ExecutorManager.flags.get(this);
        this.loggingFuture = executorProvider.getBackgroundExecutor().submit(new ExecutorLoggingTask(this, executorProvider, jobParameters));
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // loggingFuture is set only on the path that returned true. cancel(false) does not
        // interrupt a task that is already running; it only prevents one that has not started from
        // starting.
        loggingFuture.cancel(false);
        return false;
    }
}
