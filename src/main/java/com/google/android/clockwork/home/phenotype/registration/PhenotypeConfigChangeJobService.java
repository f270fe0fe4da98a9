/*
 * Runs phenotype commit work for two job IDs. Job 6 is a persisted one-shot job scheduled by
 * PhenotypeBroadcastReceiver, and job 7 is a periodic job that needs both idle and charging. Both
 * IDs resolve to a PhenotypeCommitRunnable built from the event logger, Primes, a committer, the
 * listener registry and the UI executor; only the final boolean differs. The receiver logs under
 * the same tag string that getTag returns.
 */
package com.google.android.clockwork.home.phenotype.registration;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.jobservice.AbstractBackgroundJobService;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.host.GKeys;
import com.google.android.libraries.performance.primes.Primes;

public final class PhenotypeConfigChangeJobService extends AbstractBackgroundJobService {
    /**
     * The interval comes from GKeys, and a value of 0 or less cancels job 7. Otherwise the job is
     * rescheduled only when none is pending or its interval differs, so an unchanged setting does
     * not restart the periodic schedule. For example, a pending 86400000 with setting 86400000 is
     * left alone, while a setting of 43200000 replaces it.
     */
    public static void schedulePeriodicCommit(String str, JobScheduler jobScheduler) {
        long longValue = ((Long) GKeys.PHENOTYPE_PERIODIC_COMMIT_INTERVAL_MS.retrieve()).longValue();
        if (longValue <= 0) {
            jobScheduler.cancel(7);
            return;
        }
        JobInfo pendingJob = jobScheduler.getPendingJob(7);
        if (pendingJob == null || pendingJob.getIntervalMillis() != longValue) {
            // Unlike job 6, the periodic job is not marked persisted.
            jobScheduler.schedule(new JobInfo.Builder(7, getComponentName(str)).setPeriodic(longValue).setRequiresDeviceIdle(true).setRequiresCharging(true).build());
        }
    }

    @Override // com.google.android.clockwork.common.concurrent.jobservice.AbstractBackgroundJobService
    public final boolean jobNeedsReschedulingWhenStopped() {
        return true;
    }

    @Override // com.google.android.clockwork.common.concurrent.jobservice.AbstractBackgroundJobService
    public final String getTag() {
        return "PhConfigChgJobService";
    }

    /**
     * Package-visible so the receiver can add either a zero deadline or an idle requirement.
     * setPersisted keeps the job across reboots, which JobScheduler allows only for apps holding
     * the boot-completed permission.
     */
    static JobInfo.Builder createJobInfoBuilder(String str) {
        return new JobInfo.Builder(6, getComponentName(str)).setPersisted(true);
    }

    /**
     * The component pairs the given package name with this class name, so str must be the package
     * that declares this service.
     */
    private static ComponentName getComponentName(String str) {
        return new ComponentName(str, PhenotypeConfigChangeJobService.class.getName());
    }

    @Override // com.google.android.clockwork.common.concurrent.jobservice.AbstractBackgroundJobService
    public final CwRunnable createJobRunnable(Context context, JobParameters jobParameters) {
        int jobId = jobParameters.getJobId();
        if (jobId == 6) {
            return new PhenotypeCommitRunnable(CwEventLogger.getInstance(context), Primes.primes, PhenotypeCommitRunnable.createCommitter(context), (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context), ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor(), false);
        }
        if (jobId == 7) {
            // Job 7 differs from job 6 only in passing true as the last argument.
            return new PhenotypeCommitRunnable(CwEventLogger.getInstance(context), Primes.primes, PhenotypeCommitRunnable.createCommitter(context), (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context), ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor(), true);
        }
        // Job IDs other than 6 and 7 get no runnable.
        return null;
    }
}
