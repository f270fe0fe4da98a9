/*
 * Drives the flag update receiver two ways: by calling onReceive directly on the core services'
 * application, and by broadcasting after the launcher's long-lived process has started. Each case
 * then reads the job scheduler's pending job under id 6 to check its target service and its
 * constraints. Each UPDATE reuses the same job id, so a later schedule replaces the earlier one
 * instead of adding a second job.
 */
package com.google.android.clockwork.home.phenotype.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.app.Application;
import com.google.android.clockwork.home.HomeApplication;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A flag update from the server schedules the persisted commit job: at once when urgent,
 * else when the watch is idle and within twelve hours; the launcher's start registers it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class HomePhenotypeBroadcastReceiverTest {
  @Test
  public void flagUpdateSchedulesCommitJobIdleOrAtOnce() {
    WcsApplication context = (WcsApplication) RuntimeEnvironment.getApplication();
    JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
    // The core services' long-lived process builds its event logger, then registers the receiver.
    ((DaggerWcsApplication_HiltComponents_SingletonC) context.generatedComponent()).cwEventLogger();
    HomePhenotypeBroadcastReceiver receiver = new HomePhenotypeBroadcastReceiver();

    // Only the UPDATE action schedules anything, so another phenotype action leaves job 6 absent.
    receiver.onReceive(context, new Intent("com.google.android.gms.phenotype.SOMETHING_ELSE"));
    assertNull(jobScheduler.getPendingJob(6));

    receiver.onReceive(context, new Intent("com.google.android.gms.phenotype.UPDATE"));
    // A plain update, with no URGENT extra, gives the idle-gated commit job checked below.
    JobInfo idleCommit = jobScheduler.getPendingJob(6);
    assertEquals(
        "com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService",
        idleCommit.getService().getClassName());
    assertEquals(context.getPackageName(), idleCommit.getService().getPackageName());
    assertTrue(idleCommit.isPersisted());
    assertTrue(idleCommit.isRequireDeviceIdle());
    // Twelve hours is 43,200,000 ms, the deadline by which the job runs even if the watch never
    // goes idle.
    assertEquals(TimeUnit.HOURS.toMillis(12), idleCommit.getMaxExecutionDelayMillis());

    // The urgent update goes to the same id 6, so it overwrites the idle job rather than queueing
    // beside it.
    receiver.onReceive(
        context,
        new Intent("com.google.android.gms.phenotype.UPDATE")
            .putExtra("com.google.android.gms.phenotype.URGENT", true));
    JobInfo urgentCommit = jobScheduler.getPendingJob(6);
    assertFalse(urgentCommit.isRequireDeviceIdle());
    // A max execution delay of 0 means the urgent job has no deadline set, and it is not held back
    // for idle either.
    assertEquals(0, urgentCommit.getMaxExecutionDelayMillis());
    // Only one job is pending after two UPDATE broadcasts, which shows the urgent schedule
    // replaced the idle one.
    assertEquals(1, jobScheduler.getAllPendingJobs().size());
  }

  @Test
  @Config(application = HomeApplication.class,
      instrumentedPackages = "com.google.android.clockwork.home.starttest.homephenotypebroadcastreceiver")
  public void launcherStartRegistersTheFlagUpdateReceiver() {
    Application context = RuntimeEnvironment.getApplication();
    // Starting the launcher registers the receiver at runtime; here the update arrives as a real
    // broadcast, not as a direct onReceive call.
    LauncherTestSupport.startLongLivedProcess(context);
    JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
    // Clearing every job the start may have scheduled means job 6, if found afterwards, can only
    // come from the broadcast below.
    jobScheduler.cancelAll();

    context.sendBroadcast(new Intent("com.google.android.gms.phenotype.UPDATE")
        .putExtra("com.google.android.gms.phenotype.URGENT", true));
    // Idling the main looper delivers the broadcast to the registered receiver before the job is
    // looked up.
    ShadowLooper.idleMainLooper();

    assertEquals(
        "com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService",
        jobScheduler.getPendingJob(6).getService().getClassName());
  }
}
