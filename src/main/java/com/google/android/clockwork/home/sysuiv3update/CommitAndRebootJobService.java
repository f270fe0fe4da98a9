/*
 * Runs a one-off commit-and-reboot job: scheduleReboot queues it, and the base class then uses the
 * hooks below to build the job's worker and name it.
 */
package com.google.android.clockwork.home.sysuiv3update;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import unnamed.CommitAndRebootJob;
import unnamed.JobServiceBase;
import unnamed.JobWorker;

public class CommitAndRebootJobService extends JobServiceBase {
    @Override
    protected final boolean shouldReschedule() {
        return false;
    }

    @Override
    protected final JobWorker createJobWorker(Context context, JobParameters jobParameters) {
        return new CommitAndRebootJob(context);
    }

    @Override
    protected final String getTag() {
        return "RebootJobService";
    }

    public static void scheduleReboot(Context context, JobScheduler jobScheduler) {
        // Job id 10 identifies this job, so scheduling again replaces a pending one with the same
        // id; a zero override deadline with no other constraints lets it run at once.
        jobScheduler.schedule(new JobInfo.Builder(10, new ComponentName(context, CommitAndRebootJobService.class)).setOverrideDeadline(0L).build());
    }
}
