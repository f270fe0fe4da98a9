/*
 * Cancels persisted JobScheduler jobs whose target service no longer resolves through the package
 * manager. One run walks all pending jobs and counts the run once. For each persisted job whose
 * service lookup fails, it cancels the job by id and counts the removal.
 */
package com.google.android.clockwork.home.jobs;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;

import java.util.List;

/** Runnable used to cancel persisted jobs whose service component can no longer be found. */
@TargetApi(21)
public final class PersistentJobCleanupRunnable extends AbstractCwRunnable {
  private final JobScheduler jobScheduler;
  private final PackageManager packageManager;
  private final CwEventLogger eventLogger;

  public PersistentJobCleanupRunnable(
      JobScheduler jobScheduler, PackageManager packageManager, CwEventLogger eventLogger) {
    super("PersistentJobCleanupRunnable");
    this.jobScheduler = jobScheduler;
    this.packageManager = packageManager;
    this.eventLogger = eventLogger;
  }

  @Override
  public final void run() {
    List allPendingJobs = jobScheduler.getAllPendingJobs();
    // Counted before the loop, so a run with no pending jobs is still counted.
    eventLogger.incrementCounter(Counter.WEAR_HOME_PERSISTENT_JOB_REMOVAL_RUN);
    for (int i = 0; i < allPendingJobs.size(); i++) {
      JobInfo jobInfo = (JobInfo) allPendingJobs.get(i);
      if (jobInfo.isPersisted()) {
        try {
          // The lookup only tests that the service exists: its result is ignored, and a
          // NameNotFoundException is the one signal that the component is gone.
          packageManager.getServiceInfo(jobInfo.getService(), 131072);
        } catch (PackageManager.NameNotFoundException e) {
          jobScheduler.cancel(jobInfo.getId());
          eventLogger.incrementCounter(Counter.WEAR_HOME_PERSISTENT_JOB_REMOVED);
        }
      }
    }
  }
}
