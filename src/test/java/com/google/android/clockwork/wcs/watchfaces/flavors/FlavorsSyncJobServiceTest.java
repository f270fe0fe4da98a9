package com.google.android.clockwork.wcs.watchfaces.flavors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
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
import org.robolectric.shadows.ShadowPackageManager;

/**
 * J07 (flavours): the core services' start schedules the flavors sync job, and the job writes a
 * data item for each watch face that declares flavors, and none for one that does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class FlavorsSyncJobServiceTest {
  @Test
  public void startSchedulesTheJobThatSyncsFlavoredWatchFaces() throws Exception {
    WcsApplication application = (WcsApplication) RuntimeEnvironment.getApplication();
    String pkg = application.getPackageName();
    addWatchFace(application, new ComponentName(pkg, "com.example.FlavoredFace"), true);
    addWatchFace(application, new ComponentName(pkg, "com.example.PlainFace"), false);
    // The device's fallback watch face, which the long-lived start resolves before it schedules.
    ComponentName fallback = ComponentName.unflattenFromString(application.getString(
        Resources.getSystem().getIdentifier("image_wallpaper_component", "string", "android")));
    addWatchFace(application, fallback, false);
    // Its package's resources (its wallpaper meta-data), here the app's own.
    ShadowPackageManager.resources.put(fallback.getPackageName(), application.getResources());
    // Held by the system image's core services; the start sets the fallback as the wallpaper.
    Shadows.shadowOf(application).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
    // The long-lived start again, now that the watch faces are installed.
    ((DaggerWcsApplication_HiltComponents_SingletonC) application.generatedComponent())
        .longLivedProcessInitializer().onApplicationCreated(application);

    JobScheduler scheduler = application.getSystemService(JobScheduler.class);
    JobInfo job = null;
    for (int attempt = 0; attempt < 100 && job == null; attempt++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      job = scheduler.getPendingJob(28);
    }
    assertNotNull(job);
    assertEquals(FlavorsSyncJobService.class.getName(), job.getService().getClassName());

    FlavorsSyncJobService service =
        Robolectric.buildService(FlavorsSyncJobService.class).create().get();
    service.onStartJob(null);
    GoogleApiClient client = new GoogleApiClient.Builder(application).addApi(Wearable.API).build();
    client.blockingConnect();
    List<String> paths = new ArrayList<>();
    for (int attempt = 0; attempt < 100 && service.pendingSync.get() != null; attempt++) {
      Thread.sleep(50);
    }
    DataItemBuffer items = Wearable.DataApi.getDataItems(client).await();
    for (int i = 0; i < items.getCount(); i++) {
      String path = items.get(i).getUri().getPath();
      if (path.startsWith("/flavors/")) {
        paths.add(path);
      }
    }
    assertEquals(
        List.of("/flavors/data/flavor/" + application.getPackageName() + "/com.example.FlavoredFace"),
        paths);
  }

  private static void addWatchFace(Application application, ComponentName name, boolean flavors) {
    ServiceInfo watchFace = new ServiceInfo();
    watchFace.packageName = name.getPackageName();
    watchFace.name = name.getClassName();
    watchFace.applicationInfo = new ApplicationInfo(application.getApplicationInfo());
    watchFace.applicationInfo.packageName = name.getPackageName();
    watchFace.metaData = new Bundle();
    watchFace.metaData.putInt(
        "com.google.android.wearable.watchface.preview", android.R.drawable.screen_background_dark);
    watchFace.metaData.putInt("android.service.wallpaper", application.getResources()
        .getIdentifier("watch_face", "xml", application.getPackageName()));
    watchFace.metaData.putBoolean("androidx.wear.watchface.FLAVORS_SUPPORTED", flavors);
    Shadows.shadowOf(application.getPackageManager()).addOrUpdateService(watchFace);
    IntentFilter filter = new IntentFilter("android.service.wallpaper.WallpaperService");
    filter.addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");
    Shadows.shadowOf(application.getPackageManager())
        .addIntentFilterForService(name, filter);
  }
}
