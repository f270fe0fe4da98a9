package com.google.android.clockwork.home.logging.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The long-lived process start schedules the periodic snapshot logging job once, persisted,
 * with the flagged period (six hours by default); a second start leaves the pending job alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class SnapshotLoggingJobSchedulerTest {
  @Test
  public void schedulesPersistedSixHourlySnapshotJobOnce() {
    Application context = RuntimeEnvironment.getApplication();
    JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);

    // As the core services' LongLivedProcessInitRunnable calls it at each process start.
    SnapshotLoggingJobScheduler.updateSchedule(context, jobScheduler, null);
    JobInfo job = jobScheduler.getPendingJob(SnapshotLoggingJobScheduler.JOB_ID);
    assertEquals(TimeUnit.HOURS.toMillis(6), job.getIntervalMillis());
    assertTrue(job.isPeriodic());
    assertTrue(job.isPersisted());
    assertEquals(
        "com.google.android.clockwork.home.logging.snapshot.SnapshotLoggingJobService",
        job.getService().getClassName());

    SnapshotLoggingJobScheduler.updateSchedule(context, jobScheduler, null);
    List<JobInfo> pending = jobScheduler.getAllPendingJobs();
    assertEquals(1, pending.size());
    assertEquals(job, pending.get(0));
  }
}
