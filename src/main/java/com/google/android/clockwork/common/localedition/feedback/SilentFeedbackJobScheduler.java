/*
 * Holds a JobScheduler and the ComponentName of a job service. Only the scheduler is null-checked,
 * so a null component name is accepted at construction and fails only where it is later used.
 */
package com.google.android.clockwork.common.localedition.feedback;

import android.app.job.JobScheduler;
import android.content.ComponentName;

import com.google.common.base.Preconditions;

final class SilentFeedbackJobScheduler {
    public final JobScheduler jobScheduler;
    public final ComponentName jobServiceComponentName;

    public SilentFeedbackJobScheduler(JobScheduler jobScheduler, ComponentName jobServiceComponentName) {
        Preconditions.checkNotNull(jobScheduler);
        this.jobScheduler = jobScheduler;
        this.jobServiceComponentName = jobServiceComponentName;
    }
}
