/*
 * Schedules and runs phenotype commit jobs for a given package's copy of this service.
 * scheduleOneOffJob queues an immediate job from the helper's builder. schedulePeriodicJob keeps
 * job 7 in step with a flag-driven interval and runs it only while the device is idle and
 * charging. When the scheduler fires, createTask maps job id 6 to the default commit runnable and
 * job 7 to one built with explicit dependencies. Any other id yields null.
 */
package com.google.android.clockwork.home.phenotype.registration;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.libraries.performance.primes.Primes;

import unnamed.CleanupJobService;
import unnamed.PhenotypeCommitJobHelper;
import unnamed.WearFlags;

public final class HomePhenotypeConfigChangeJobService extends CleanupJobService {
    public static void scheduleOneOffJob(final String s, final JobScheduler jobScheduler) {
        ComponentName componentName = getComponentName(s);
        JobInfo.Builder jobInfoBuilder = PhenotypeCommitJobHelper.createJobInfoBuilder(componentName);
        // An override deadline of 0 lets the job run as soon as it is scheduled, without waiting
        // for other constraints.
        jobInfoBuilder.setOverrideDeadline(0L);
        jobScheduler.schedule(jobInfoBuilder.build());
    }

    public static void schedulePeriodicJob(final String s, final JobScheduler jobScheduler) {
        ComponentName componentName = getComponentName(s);
        long longValue = (Long) WearFlags.phenotypePeriodicCommitIntervalMs.get();
        // A zero or negative interval turns periodic commits off by cancelling any existing job 7.
        if (longValue <= 0) {
            jobScheduler.cancel(7);
        } else {
            JobInfo pendingJob = jobScheduler.getPendingJob(7);
            // Rescheduling is skipped when the pending job already uses this interval, which
            // avoids resetting its period timer. For example, a flag of 86400000 with a pending
            // job at 86400000 returns here; a flag of 3600000 replaces that job.
            if (pendingJob != null && pendingJob.getIntervalMillis() == longValue) {
                return;
            }
            jobScheduler.schedule(new JobInfo.Builder(7, componentName).setPeriodic(longValue).setRequiresDeviceIdle(true).setRequiresCharging(true).build());
        }
    }

    @Override
    protected final Runnable createTask(final Context context, final JobParameters jobParameters) {
        int jobId = jobParameters.getJobId();
        PhenotypeCommitRunnable phenotypeCommitRunnable = null;

        if (jobId == 6) {
            phenotypeCommitRunnable = PhenotypeCommitRunnable.create(context);
        } else if (jobId == 7) {
            // Job 7 gets a runnable wired by hand from the event logger, Primes, a committer, the
            // flag listener registry and the UI executor, with a final argument of true.
            phenotypeCommitRunnable = new PhenotypeCommitRunnable(CwEventLogger.getInstance(context), Primes.primes, PhenotypeCommitRunnable.createCommitter(context), (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context), ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor(), true);
        }

        return phenotypeCommitRunnable;
    }

    public static ComponentName getComponentName(final String s) {
        // s is the package name; the component always names this class inside that package.
        return new ComponentName(s, HomePhenotypeConfigChangeJobService.class.getName());
    }

    @Override
    protected final String getLogTag() {
        return "PhConfigChgJobService";
    }

    @Override
    protected final boolean isPeriodic() {
        return true;
    }
}
