/*
 * Runs a provider's update-all request through the Hilt-built complication manager. A provider
 * package is installed, a watch face is made active with slot 1 bound to that provider, and the
 * receiver is registered on the application. Two broadcasts then differ only in the creator UID of
 * the attached PendingIntent. The one from another UID must schedule nothing, and the one from the
 * provider's UID must schedule exactly one job with zero delay. drain queues a latch on the
 * manager's executor and waits for it. The static helpers are shared with the AndroidX manager
 * test.
 */
package com.google.android.clockwork.wcs.complications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A complication provider asks the host to update all its complications; the host schedules
 * an immediate update job for each active slot the provider fills, and ignores a request whose
 * sender is not the provider's own package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class UpdateRequestReceiverTest {
  public static final ComponentName PROVIDER =
      new ComponentName("com.example.steps", "com.example.steps.StepsProvider");
  /**
   * installProvider gives the package this UID, and updateAll stamps either this UID or
   * PROVIDER_UID + 1 as the sender's creator; that difference alone separates the accepted request
   * from the ignored one.
   */
  private static final int PROVIDER_UID = 10123;

  @Test
  public void updateAllRequestFromProviderSchedulesImmediateUpdateOfItsSlot() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    installProvider(app);
    DaggerWcsApplication_HiltComponents_SingletonC component =
        (DaggerWcsApplication_HiltComponents_SingletonC)
            ((WcsApplication) app).generatedComponent();
    ComplicationManager manager = component.androidxCompatComplicationManager();

    // A watch face is active with slot 1 filled by the provider, as the watch face API sets it.
    WatchFaceId watchFace =
        SupportLibWatchFaceId.create(new ComponentName("com.example.face", "com.example.face.Face"));
    // Setup is queued as three tasks: make the face active, store slot 1's config with the
    // provider, then mark slot 1 as active.
    manager.execute(new WrappedCwRunnable("face", new SetActiveWatchFaceRunnable(manager, watchFace)));
    manager.execute(
        new WrappedCwRunnable(
            "config", new UpdateComplicationConfigRunnable(manager, watchFace, 1, PROVIDER, 3, false)));
    manager.execute(
        new WrappedCwRunnable(
            "active", new SetActiveComplicationsRunnable(manager, false, watchFace, new int[] {1})));
    drain(manager);
    JobScheduler jobs = app.getSystemService(JobScheduler.class);
    // Clearing here removes any jobs the setup or the application start scheduled, so the jobs
    // found later come only from the broadcasts.
    jobs.cancelAll();

    // As the core services' long-lived process registers it.
    UpdateRequestReceiver receiver =
        new UpdateRequestReceiver(
            new UpdateRequestReceiverController(manager, component.complicationPackageChecker()));
    app.registerReceiver(receiver.getBroadcastReceiver(), receiver.getIntentFilter());

    // Another app naming the provider is ignored.
    app.sendBroadcast(updateAll(app, PROVIDER_UID + 1));
    // The registered receiver runs when the main looper is idled. drain then waits for anything
    // onReceive queued on the manager's executor before the jobs are read.
    ShadowLooper.idleMainLooper();
    drain(manager);
    // With only the foreign-UID broadcast sent, an empty list means that request was dropped.
    assertTrue(updateJobs(jobs).isEmpty());

    app.sendBroadcast(updateAll(app, PROVIDER_UID));
    ShadowLooper.idleMainLooper();
    drain(manager);
    List<JobInfo> pending = updateJobs(jobs);
    assertEquals(1, pending.size());
    assertEquals(
        PROVIDER.flattenToString(),
        pending.get(0).getExtras().getString("extra_provider_component"));
    // A max execution delay of 0 is how the test tells an immediate update from a deferred one.
    assertEquals(0L, pending.get(0).getMaxExecutionDelayMillis());
  }

  /** The complication update jobs (the start's own background init schedules other jobs). */
  public static List<JobInfo> updateJobs(JobScheduler jobs) {
    // Returns a new list, which is empty when no pending job carries the provider extra.
    List<JobInfo> updates = new java.util.ArrayList<>();
    for (JobInfo job : jobs.getAllPendingJobs()) {
      // Jobs without the provider extra, such as those from the application start, are skipped.
      if (job.getExtras().containsKey("extra_provider_component")) {
        updates.add(job);
      }
    }
    return updates;
  }

  private static Intent updateAll(Application app, int senderUid) {
    // The UID is also used as the request code, so the two senders are distinct PendingIntents and
    // setting one creator UID does not overwrite the other.
    PendingIntent sender =
        PendingIntent.getBroadcast(app, senderUid, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    shadowOf(sender).setCreatorUid(senderUid);
    return new Intent("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL")
        .putExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT", PROVIDER)
        .putExtra("android.support.wearable.complications.EXTRA_PENDING_INTENT", sender);
  }

  public static void drain(ComplicationManager manager) throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    // drain relies on the executor running tasks in the order queued: the latch falls only after
    // every earlier task has run. The 10-second await fails the test instead of hanging it.
    manager.execute(new WrappedCwRunnable("drain", done::countDown));
    assertTrue(done.await(10, TimeUnit.SECONDS));
  }

  public static void installProvider(Application app) {
    ApplicationInfo appInfo = new ApplicationInfo();
    appInfo.packageName = PROVIDER.getPackageName();
    // The installed package carries PROVIDER_UID, so its UID matches only the sender that
    // updateAll builds with that UID.
    appInfo.uid = PROVIDER_UID;
    ServiceInfo service = new ServiceInfo();
    service.packageName = PROVIDER.getPackageName();
    service.name = PROVIDER.getClassName();
    service.applicationInfo = appInfo;
    service.metaData = new Bundle();
    // This metadata lists SHORT_TEXT as the provider service's supported complication type.
    service.metaData.putString(
        "android.support.wearable.complications.SUPPORTED_TYPES", "SHORT_TEXT");
    PackageInfo info = new PackageInfo();
    info.packageName = PROVIDER.getPackageName();
    info.applicationInfo = appInfo;
    info.services = new ServiceInfo[] {service};
    shadowOf(app.getPackageManager()).installPackage(info);
  }
}
