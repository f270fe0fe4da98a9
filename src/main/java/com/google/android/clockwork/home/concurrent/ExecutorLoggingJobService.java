/*
 * Job that does work only on userdebug or eng builds when the executor logging flag is on. It then
 * submits an ExecutorLoggingTask, given this service, the executors and the job parameters, to the
 * background executor and returns true so the job stays open while that task runs. Otherwise it
 * returns false and the job ends at once. onStopJob cancels the pending task without interrupting
 * it.
 */
package com.google.android.clockwork.home.concurrent;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import java.util.concurrent.Future;

import unnamed.ExecutorLoggingTask;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.WearFlags;

public class ExecutorLoggingJobService extends JobService {
    private Future pendingTask;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        boolean isDebugBuild;
        // Only userdebug or eng build types count as debug builds.
        if (Build.TYPE.equals("userdebug")) {
            isDebugBuild = true;
        } else {
            isDebugBuild = Build.TYPE.equals("eng");
        }
        if (((Boolean) WearFlags.enableExecutorLogging.get()).booleanValue() && isDebugBuild) {
            ExecutorProvider commonExecutors = (ExecutorProvider) ExecutorManager.flags.get(this);
            this.pendingTask = commonExecutors.getBackgroundExecutor().submit(new ExecutorLoggingTask(this, commonExecutors, jobParameters));
            return true;
        }
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // cancel(false) leaves a task that has already started running to finish; returning false
        // asks the scheduler not to reschedule the job.
        this.pendingTask.cancel(false);
        return false;
    }
}
