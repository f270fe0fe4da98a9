/*
 * Cancels and re-creates one periodic job under a fixed id, which runs only while charging and
 * survives reboots, after checking that both arguments are non-null.
 */
package com.google.android.clockwork.common.api.manager;

import com.google.common.base.Preconditions;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import unnamed.LogUtil;

/**
 * Schedules the daily cross-device sync job; the job service is named by its class name.
 */
public final class CrossDeviceSyncJobScheduler {
    /**
     * One day: 1 * 24 hours, or 86,400,000 ms.
     */
    public static final long PERIOD_MILLIS = TimeUnit.HOURS.toMillis(1 * 24);
    /**
     * Lets the scheduler run the job anywhere in the last 6 hours (21,600,000 ms) of each period.
     */
    public static final long FLEX_MILLIS = TimeUnit.HOURS.toMillis(6);

    public static void scheduleJob(Context context, JobScheduler scheduler) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(scheduler);

        int jobId = 11;
        // Removes any job left by an earlier call before the new one is set.
        scheduler.cancel(jobId);

        LogUtil.debugFormat("CrossDeviceSyncJob", "Scheduling job id=%d", jobId);

        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context, "com.google.android.clockwork.common.api.manager.CrossDeviceSyncJobService"))
                .setRequiresCharging(true)
                .setPersisted(true)
                .setPeriodic(PERIOD_MILLIS, FLEX_MILLIS)
                .build());
    }
}
