/*
 * A JobService that forwards job starts and stops to a controller supplied by the subclass at
 * creation. The platform's final jobFinished method satisfies the JobFinishedCallback interface.
 */
package com.google.android.clockwork.common.jobservices;

import android.app.job.JobParameters;
import android.app.job.JobService;

public abstract class CwJobService extends JobService implements CwJobServiceController$JobFinishedCallback {
    private CwJobServiceController controller;

    protected abstract CwJobServiceController getController();

    @Override
    public void onCreate() {
        super.onCreate();
        this.controller = getController();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        this.controller.onStartJob(jobParameters);
        // Returning true tells the system that the job keeps running after this method returns,
        // until jobFinished is called.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return this.controller.onStopJob();
    }
}
