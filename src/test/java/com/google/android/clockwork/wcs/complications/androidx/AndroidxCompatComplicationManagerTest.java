package com.google.android.clockwork.wcs.complications.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The AndroidX engine switches to a watch face favorite: the favorite's stored complication
 * configs become the active ones and each slot with a provider is activated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class AndroidxCompatComplicationManagerTest {
  private static final ComponentName FACE =
      new ComponentName("com.example.face", "com.example.face.Face");
  private static final ComponentName PROVIDER =
      new ComponentName("com.example.steps", "com.example.steps.StepsProvider");
  private static final int FAVORITE_ID = 4;

  @Test
  public void activatingAFavoriteActivatesItsStoredComplications() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    installProvider(app);
    AndroidxCompatComplicationManager manager =
        ((DaggerWcsApplication_HiltComponents_SingletonC)
                ((WcsApplication) app).generatedComponent())
            .androidxCompatComplicationManager();
    // The favorite's slot 1 was set to the provider earlier and is stored.
    manager.execute(
        new WrappedCwRunnable(
            "store",
            () ->
                ((DefaultComplicationStore) manager.controller.store)
                    .setComplicationConfigForFavorite(FACE, FAVORITE_ID, 1, PROVIDER, 3, true)));
    drain(manager);
    JobScheduler jobs = app.getSystemService(JobScheduler.class);
    jobs.cancelAll();

    // As the AndroidX engine hands the switch to the manager's executor.
    AndroidxWatchFaceId favorite = AndroidxWatchFaceId.create(FACE, FAVORITE_ID);
    manager.execute(
        new WrappedCwRunnable(
            "activate", () -> manager.activateComplicationsForAndroidxWatchFace(favorite)));
    drain(manager);

    assertEquals(favorite, manager.controller.activeWatchFaceId);
    assertEquals(1, manager.controller.activeConfigsBySlotId.size());
    List<JobInfo> pending = updateJobs(jobs);
    assertEquals(1, pending.size());
    assertEquals(
        PROVIDER.flattenToString(),
        pending.get(0).getExtras().getString("extra_provider_component"));
  }

  /** The complication update jobs (the start's own background init schedules other jobs). */
  private static List<JobInfo> updateJobs(JobScheduler jobs) {
    List<JobInfo> updates = new ArrayList<>();
    for (JobInfo job : jobs.getAllPendingJobs()) {
      if (job.getExtras().containsKey("extra_provider_component")) {
        updates.add(job);
      }
    }
    return updates;
  }

  private static void drain(AndroidxCompatComplicationManager manager)
      throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    manager.execute(new WrappedCwRunnable("drain", done::countDown));
    assertTrue(done.await(10, TimeUnit.SECONDS));
  }

  private static void installProvider(Application app) {
    ApplicationInfo appInfo = new ApplicationInfo();
    appInfo.packageName = PROVIDER.getPackageName();
    ServiceInfo service = new ServiceInfo();
    service.packageName = PROVIDER.getPackageName();
    service.name = PROVIDER.getClassName();
    service.applicationInfo = appInfo;
    service.metaData = new Bundle();
    service.metaData.putString(
        "android.support.wearable.complications.SUPPORTED_TYPES", "SHORT_TEXT");
    PackageInfo info = new PackageInfo();
    info.packageName = PROVIDER.getPackageName();
    info.applicationInfo = appInfo;
    info.services = new ServiceInfo[] {service};
    shadowOf(app.getPackageManager()).installPackage(info);
  }
}
