/*
 * Removes persisted scheduled jobs whose target service the package manager can no longer resolve,
 * counting each run and each removal. The run takes a snapshot of all pending jobs and checks only
 * the persisted ones. It cancels a job by id when looking up its service throws
 * NameNotFoundException. Jobs that are not persisted are left alone.
 */
package com.google.android.clockwork.wcs.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;

import java.util.List;

public final class PersistentJobCleanupRunnable extends AbstractCwRunnable {
  private final JobScheduler jobScheduler;
  private final PackageManager packageManager;
  private final CwEventLogger eventLogger;

  public PersistentJobCleanupRunnable(JobScheduler jobScheduler, PackageManager packageManager,
      CwEventLogger eventLogger) {
    super("PersistentJobCleanupRunnable");
    this.jobScheduler = jobScheduler;
    this.packageManager = packageManager;
    this.eventLogger = eventLogger;
  }

  @Override
  public final void run() {
    List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
    // The run counter is bumped before the loop, so a run counts even when no job is pending.
    eventLogger.incrementCounter(Counter.WEAR_HOME_PERSISTENT_JOB_REMOVAL_RUN);
    for (int i = 0; i < pendingJobs.size(); i++) {
      JobInfo jobInfo = pendingJobs.get(i);
      if (jobInfo.isPersisted()) {
        try {
          packageManager.getServiceInfo(jobInfo.getService(),
              131072);
        } catch (PackageManager.NameNotFoundException e) {
          jobScheduler.cancel(jobInfo.getId());
          eventLogger.incrementCounter(Counter.WEAR_HOME_PERSISTENT_JOB_REMOVED);
        }
      }
    }
  }
}
