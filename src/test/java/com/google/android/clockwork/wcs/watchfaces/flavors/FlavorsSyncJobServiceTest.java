/*
 * Registers two watch-face services in the app's own package, one declaring flavors supported and
 * one not. It then polls until the scheduler reports pending job 28 for the flavors sync service.
 * Next it runs the job directly, waits while its pending sync reference is set, and reads every
 * data item, keeping those under the flavors path. Exactly one path must remain, built from the
 * app's package and the flavored face's class name.
 */
package com.google.android.clockwork.wcs.watchfaces.flavors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Flavours: the core services' start schedules the flavors sync job, and the job writes a
 * data item for each watch face that declares flavors, and none for one that does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class FlavorsSyncJobServiceTest {
  @Test
  public void startSchedulesTheJobThatSyncsFlavoredWatchFaces() throws Exception {
    WcsApplication application = (WcsApplication) RuntimeEnvironment.getApplication();
    // Both faces belong to the app's own package, so the expected path below is built from
    // getPackageName.
    addWatchFace(application, "com.example.FlavoredFace", true);
    addWatchFace(application, "com.example.PlainFace", false);

    JobScheduler scheduler = application.getSystemService(JobScheduler.class);
    JobInfo job = null;
    // Polls up to 100 times at 50 ms, idling the main looper each round, until the scheduler
    // returns a pending job with that id.
    for (int attempt = 0; attempt < 100 && job == null; attempt++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      job = scheduler.getPendingJob(28);
    }
    assertNotNull(job);
    // The scheduled job must target the flavors sync service.
    assertEquals(FlavorsSyncJobService.class.getName(), job.getService().getClassName());

    FlavorsSyncJobService service =
        Robolectric.buildService(FlavorsSyncJobService.class).create().get();
    // The job is started by hand with null parameters; the test then watches pendingSync to learn
    // when the sync ends.
    service.onStartJob(null);
    GoogleApiClient client = new GoogleApiClient.Builder(application).addApi(Wearable.API).build();
    client.blockingConnect();
    List<String> paths = new ArrayList<>();
    // Waits up to 100 rounds of 50 ms while pendingSync is non-null, then reads the data items
    // once.
    for (int attempt = 0; attempt < 100 && service.pendingSync.get() != null; attempt++) {
      Thread.sleep(50);
    }
    DataItemBuffer items = Wearable.DataApi.getDataItems(client).await();
    for (int i = 0; i < items.getCount(); i++) {
      String path = items.get(i).getUri().getPath();
      // Only items under the flavors prefix are kept, so other data items the app writes don't
      // affect the comparison.
      if (path.startsWith("/flavors/")) {
        paths.add(path);
      }
    }
    // The face declaring no flavors writes no item, so the list holds only the flavored face's
    // path.
    assertEquals(
        List.of("/flavors/data/flavor/" + application.getPackageName() + "/com.example.FlavoredFace"),
        paths);
  }

  /**
   * Declares a service with the wallpaper action, the watch face category and the flavors flag in
   * its metadata, so it is listed as a watch face either way.
   */
  private static void addWatchFace(Application application, String name, boolean flavors) {
    ServiceInfo watchFace = new ServiceInfo();
    watchFace.packageName = application.getPackageName();
    watchFace.name = name;
    watchFace.applicationInfo = application.getApplicationInfo();
    watchFace.metaData = new Bundle();
    watchFace.metaData.putBoolean("androidx.wear.watchface.FLAVORS_SUPPORTED", flavors);
    Shadows.shadowOf(application.getPackageManager()).addOrUpdateService(watchFace);
    IntentFilter filter = new IntentFilter("android.service.wallpaper.WallpaperService");
    filter.addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");
    Shadows.shadowOf(application.getPackageManager())
        .addIntentFilterForService(new ComponentName(watchFace.packageName, name), filter);
  }
}
