/*
 * Schedules JobScheduler jobs for a given service component that commit phenotype configuration.
 * schedule and scheduleImmediately share job id 6, built as persisted by createJobInfoBuilder.
 * Because JobScheduler replaces a pending job with the same id, either call overrides the other.
 * schedule waits for device idle, with an optional deadline read from GKeys. scheduleImmediately
 * sets a zero deadline. schedulePeriodicCommit manages a separate periodic job, id 7, which needs
 * idle and charging, or cancels it.
 */
package com.google.android.clockwork.common.phenotype.registration;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import com.google.android.clockwork.host.GKeys;
import com.google.common.flogger.GoogleLogger;
import com.google.common.flogger.LoggingApi;

import java.util.logging.Level;

@TargetApi(21)
public final class PhenotypeConfigChangeJobServiceHelper {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/clockwork/common/phenotype/registration/PhenotypeConfigChangeJobServiceHelper");

    public static void schedule$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTKOOBECHP6UQB45TGN0S1FD9NM4BQADTH56OR8CLI7AR35E8TKIAAM0(ComponentName name, JobScheduler scheduler) {
        JobInfo.Builder builder = createJobInfoBuilder(name).setRequiresDeviceIdle(true);
        long longValue = (Long) GKeys.PHENOTYPE_MAX_COMMIT_DELAY_MS.retrieve();
        // -1 disables the commit job; -2 and other negative values leave it to run only when idle.
        if (longValue >= 0) {
            // A non-negative value becomes the override deadline: the job runs when idle or, at
            // the latest, after that many milliseconds. For example, 3600000 forces it within an
            // hour.
            builder.setOverrideDeadline(longValue);
        } else if (longValue == -1) {
            ((LoggingApi) ((LoggingApi) logger.at(Level.INFO))
                    .withInjectedLogSite("com/google/android/clockwork/common/phenotype/registration/PhenotypeConfigChangeJobServiceHelper", "schedule", 43, "PhenotypeConfigChangeJobServiceHelper.java"))
                    .log("Phenotype commit job disabled. Flags will not be applied.");
            return;
        } else if (longValue != -2) {
            ((LoggingApi) ((LoggingApi) logger.at(Level.WARNING))
                    .withInjectedLogSite("com/google/android/clockwork/common/phenotype/registration/PhenotypeConfigChangeJobServiceHelper", "schedule", 48, "PhenotypeConfigChangeJobServiceHelper.java"))
                    .log("Invalid delay for phenotype commit job. Flags will be applied when idle.");
        }
        // Reached for non-negative values and for -2 or other negatives; in the latter case there
        // is no deadline, so only the idle requirement gates the job.
        scheduler.schedule(builder.build());
    }

    public static void scheduleImmediately$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTKOOBECHP6UQB45TGN0S1FD9NM4BQADTH56OR8CLI7AR35E8TKIAAM0(ComponentName name, JobScheduler scheduler) {
        // A zero deadline makes the job runnable at once, and no idle requirement is added here.
        scheduler.schedule(createJobInfoBuilder(name).setOverrideDeadline(0).build());
    }

    public static void schedulePeriodicCommit$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTKOOBECHP6UQB45TGN0S1FD9NM4BQADTH56OR8CLI7AR35E8TKIAAM0(ComponentName name, JobScheduler scheduler) {
        long longValue = (Long) GKeys.PHENOTYPE_PERIODIC_COMMIT_INTERVAL_MS.retrieve();
        // A zero or negative interval cancels job 7. A positive one reschedules only when no job 7
        // is pending or its interval differs, so repeated calls with the same value keep the
        // existing timing. For example, pending 86400000 with configured 43200000 reschedules.
        if (longValue > 0) {
            JobInfo pendingJob = scheduler.getPendingJob(7);
            if (pendingJob == null || pendingJob.getIntervalMillis() != longValue) {
                scheduler.schedule(new JobInfo.Builder(7, name)
                        .setPeriodic(longValue)
                        .setRequiresDeviceIdle(true)
                        .setRequiresCharging(true)
                        .build());
            }
        } else {
            scheduler.cancel(7);
        }
    }

    private static JobInfo.Builder createJobInfoBuilder(ComponentName name) {
        // setPersisted keeps the job across reboots, which requires the app to hold the
        // RECEIVE_BOOT_COMPLETED permission.
        return new JobInfo.Builder(6, name).setPersisted(true);
    }
}
