/*
 * Keeps a daily OEM setup job scheduled under job id 8 while the OEM_SETUP_ENABLED Gservices flag
 * is on, and cancels it once the flag is off. updateSchedule calls cancelIfDisabled first, so a
 * disabled flag both cancels any pending job and skips scheduling. Each run hands its work to a
 * new OemSetupJobWorker.
 */
package com.google.android.clockwork.home.setup;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.host.GKeys;

import java.util.concurrent.TimeUnit;

import unnamed.JobServiceBase;
import unnamed.JobWorker;
import unnamed.LogUtil;
import unnamed.OemSetupJobWorker;

public class OemSetupJobService extends JobServiceBase {
    public static final long INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1L);

    /** Checks the flag to enable OEM setup and cancels the job if not. */
    public static boolean cancelIfDisabled(JobScheduler jobScheduler) {
        boolean booleanValue = ((Boolean) GKeys.OEM_SETUP_ENABLED.get()).booleanValue();
        if (!booleanValue) {
            // The id 8 here must match the id used in updateSchedule, so that the same job is
            // cancelled.
            jobScheduler.cancel(8);
            LogUtil.info("OemSetupJobService", "Gservices flag not set.  Cancelling job.");
        }
        return booleanValue;
    }

    /** Schedules the daily OEM setup job under id 8 while the flag is on; cancels it otherwise. */
    public static void updateSchedule(Context context, JobScheduler jobScheduler) {
        if (!cancelIfDisabled(jobScheduler)) {
            return;
        }
        // A job that is already pending is left alone, so repeated calls neither replace it nor
        // restart its period.
        if (jobScheduler.getPendingJob(8) != null) {
            return;
        }
        jobScheduler.schedule(new JobInfo.Builder(8, new ComponentName(context, OemSetupJobService.class))
                .setPeriodic(INTERVAL_MILLIS)
                .build());
    }

    @Override
    protected final JobWorker createJobWorker(Context context, JobParameters params) {
        return new OemSetupJobWorker(context);
    }

    @Override
    protected final String getTag() {
        return "OemSetupJobService";
    }

    @Override
    protected final boolean isPersisted() {
        return false;
    }
}
