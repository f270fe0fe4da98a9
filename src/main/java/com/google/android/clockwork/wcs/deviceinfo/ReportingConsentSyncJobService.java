/*
 * Runs a reporting consent sync as a scheduled job: onStartJob saves its parameters, starts the
 * sync from the client provider and listens for completion on the dependencies' executor.
 * Returning true keeps the job open until finishSync calls jobFinished without rescheduling, so
 * finishSync must follow onStartJob.
 */
package com.google.android.clockwork.wcs.deviceinfo;

import android.app.job.JobParameters;

import java.util.concurrent.Executor;

import unnamed.JobServiceBase;
import unnamed.Logger;
import unnamed.SyncClientProvider;
import unnamed.SyncCompletionCallback;
import unnamed.SyncDependencies;
import unnamed.SyncOperation;
import unnamed.SyncTaskListener;

/**
 * Job service that runs the reporting consent sync.
 */
public final class ReportingConsentSyncJobService extends JobServiceBase {
    public SyncDependencies dependencies;
    private JobParameters jobParameters;

    public final void finishSync() {
        Logger.assertThread();
        jobFinished(jobParameters, false /* wantsReschedule */);
    }

    @Override
    public final boolean onStartJob(final JobParameters jobParams) {
        Logger.assertThread();
        jobParameters = jobParams;

        SyncDependencies dependencies = this.dependencies;
        SyncCompletionCallback syncCompletionCallback = new SyncCompletionCallback(dependencies, this, 2);
        SyncOperation syncOperation = ((SyncClientProvider) dependencies.clientProvider).startSync();
        syncOperation.addListener(new SyncTaskListener(syncOperation, syncCompletionCallback), (Executor) dependencies.executor);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParams) {
        Logger.assertThread();
        // Returning false asks the scheduler not to reschedule a job stopped before it finished.
        return false;
    }
}
