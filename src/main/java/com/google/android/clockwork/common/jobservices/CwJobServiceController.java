/*
 * Receives a CwJobService's start and stop calls; the result of onStopJob goes back to the system.
 */
package com.google.android.clockwork.common.jobservices;

import android.app.job.JobParameters;

public interface CwJobServiceController {
    void onStartJob(JobParameters jobParameters);

    boolean onStopJob();
}
