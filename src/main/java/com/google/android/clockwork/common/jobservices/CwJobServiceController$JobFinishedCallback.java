/*
 * Reports that a job has finished; wantsReschedule asks the system to run it again.
 */
package com.google.android.clockwork.common.jobservices;

import android.app.job.JobParameters;

public interface CwJobServiceController$JobFinishedCallback {
    void jobFinished(JobParameters jobParameters, boolean wantsReschedule);
}
