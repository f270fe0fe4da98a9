/*
 * Schedules and runs config sync jobs. scheduleImmediate queues a one-off job for this component,
 * and schedulePeriodic keeps a periodic job in step with a poll-interval flag. When the scheduler
 * starts a job, createWork picks the sync work from the job id: a full sync for
 * JOB_ID_UPDATE_CONFIG, and a sync built from a clock, storage and service for
 * JOB_ID_UPDATE_PERIODIC. Both branches pass on the phenotypeConfig field.
 */
package com.google.android.clockwork.wcs.phenotype.registration;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import unnamed.Clock;
import unnamed.JobInfoBuilders;
import unnamed.JobWork;
import unnamed.PhenotypeConfig;
import unnamed.PhenotypeConfigSync;
import unnamed.PhenotypeFlags;
import unnamed.ServiceFactory;
import unnamed.WcsJobService;

/**
 * A service for handling phenotype config change and periodic poll.
 */
public final class WcsPhenotypeConfigChangeJobService extends WcsJobService {
    public PhenotypeConfig phenotypeConfig;

    private static final String TAG = "PhConfigChgJobService";
    private static final int JOB_ID_UPDATE_CONFIG = 6;
    private static final int JOB_ID_UPDATE_PERIODIC = 7;

    public static ComponentName componentName(String packageName) {
        return new ComponentName(packageName, WcsPhenotypeConfigChangeJobService.class.getName());
    }

    public static void scheduleImmediate(String packageName, JobScheduler jobScheduler) {
        // An override deadline of 0 lets the job run at once even if other constraints are set;
        // the job id and any other settings come from JobInfoBuilders.forComponent.
        jobScheduler.schedule(JobInfoBuilders.forComponent(componentName(packageName))
                .setOverrideDeadline(0)
                .build());
    }

    public static void schedulePeriodic(String packageName, JobScheduler jobScheduler) {
        ComponentName componentName = componentName(packageName);
        long poll = PhenotypeFlags.pollIntervalMillis.get();
        // A zero or negative interval turns periodic polling off by cancelling any scheduled
        // periodic job.
        if (poll <= 0) {
            jobScheduler.cancel(JOB_ID_UPDATE_PERIODIC);
            return;
        }

        JobInfo job = jobScheduler.getPendingJob(JOB_ID_UPDATE_PERIODIC);
        // Skipping an unchanged job keeps its period from being reset, since scheduling again
        // under the same id replaces the pending job; e.g. a pending 3600000 ms job with a 3600000
        // ms flag is left alone, but a flag of 7200000 rebuilds it.
        if (job != null && job.getIntervalMillis() == poll) {
            return;
        }

        // The poll runs only while the device is idle and charging.
        job = new JobInfo.Builder(JOB_ID_UPDATE_PERIODIC, componentName)
                .setPeriodic(poll)
                .setRequiresDeviceIdle(true)
                .setRequiresCharging(true)
                .build();
        jobScheduler.schedule(job);
    }

    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    protected final JobWork createWork(Context context, JobParameters parameters) {
        int jobId = parameters.getJobId();
        switch (jobId) {
            case JOB_ID_UPDATE_CONFIG:
                return PhenotypeConfigSync.createFullSync(context, phenotypeConfig);
            case JOB_ID_UPDATE_PERIODIC:
                return new PhenotypeConfigSync(
                        phenotypeConfig,
                        Clock.systemClock(),
                        PhenotypeConfigSync.createSyncStorage(context),
                        ServiceFactory.DEFAULT.get(context),
                        true);
        }
        // Any other job id yields no work.
        return null;
    }

    @Override
    protected final String getTag() {
        return TAG;
    }
}
