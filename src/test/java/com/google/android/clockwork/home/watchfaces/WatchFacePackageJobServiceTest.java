package com.google.android.clockwork.home.watchfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * In the started launcher, the daily watch-face job that the boot schedules (job 2) runs the
 * declared job service, which starts the package service to update all watch faces.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.watchfacepackagejobservice")
public final class WatchFacePackageJobServiceTest {
  @Test
  public void bootJobStartsUpdateOfAllPackagesAndFinishes() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(app);
    // What the launcher's BootCompletedService does at boot.
    ((WatchFaceBackgroundJobs) WatchFaceBackgroundJobs.INSTANCE.get(app)).notifyOfBoot();
    while (shadowOf(app).getNextStartedService() != null) {}

    JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(2);
    JobService service =
        Robolectric.buildService(
                Class.forName(job.getService().getClassName()).asSubclass(JobService.class))
            .create()
            .get();
    assertFalse(service.onStartJob(null));

    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(WatchFacePackageService.class.getName(), started.getComponent().getClassName());
    assertEquals(
        "com.google.android.clockwork.home.watchfaces.action.UPDATE_ALL_PACKAGES",
        started.getAction());
  }
}
