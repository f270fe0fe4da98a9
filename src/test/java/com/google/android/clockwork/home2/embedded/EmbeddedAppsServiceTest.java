/*
 * Drives one embedded app upgrade through the bound service's local interface with a recording
 * callback. The request must start a service and count one running job. Download started and
 * complete broadcasts alone must not call the callback. A package-added broadcast for the same
 * package must then report done once, bring the job count to zero and make the service stop
 * itself.
 */
package com.google.android.clockwork.home2.embedded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.aidl.BaseStub;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AssetSyncCallback;
import unnamed.EmbeddedAppsService2;

/**
 * The embedded app upgrade that PackageChangesIntentService asks for: the request goes to the
 * phone, app sync reports the download, and the job ends (the caller told) once the package lands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class EmbeddedAppsServiceTest {
  /**
   * The request, both download broadcasts and the package-added URI all use this name; they must
   * match for the job to finish.
   */
  private static final String PACKAGE = "com.example.watchapp";

  /**
   * Records terminal outcomes in arrival order; it extends BaseStub with the callback's descriptor
   * so it can be passed across the binder interface.
   */
  private static final class Recorder extends BaseStub implements AssetSyncCallback {
    final List<String> events = new ArrayList<>();

    Recorder() {
      super("com.google.android.clockwork.appsync.IAssetSyncCallback");
    }

    @Override
    public void onAssetDone(String packageName) {
      events.add("done " + packageName);
    }

    @Override
    public void onAssetFailed(String packageName) {
      events.add("failed " + packageName);
    }

    /**
     * Progress and start are ignored, so events holds only done and failed entries.
     */
    @Override
    public void onAssetProgress(String packageName, int progress) {}

    @Override
    public void onAssetStarted(String packageName) {}
  }

  @Test
  public void downloadsThroughThePhoneThenEndsWhenThePackageLands() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    EmbeddedAppsService service = Robolectric.buildService(EmbeddedAppsService.class).create().get();
    // As PackageChangesIntentService's connection reads the bound service.
    EmbeddedAppsService2 api =
        (EmbeddedAppsService2)
            service
                .onBind(new Intent())
                .queryLocalInterface("com.google.android.clockwork.appsync.IEmbeddedAppsService");
    Recorder caller = new Recorder();

    // Calls the interface directly; idling the main looper afterwards runs the work this posted
    // before the started service is read.
    api.downloadAndInstall(PACKAGE, caller);
    ShadowLooper.idleMainLooper();
    Intent relay = shadowOf(application).getNextStartedService();
    assertNotNull(relay);
    // One job is open right after the request.
    assertEquals(1, service.runningJobsCount);

    LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(application);
    // Delivered synchronously to local receivers before the call returns, so no looper idling is
    // needed for these two.
    broadcasts.sendBroadcastSync(
        new Intent("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_STARTED")
            .putExtra("wearable_package_name", PACKAGE));
    broadcasts.sendBroadcastSync(
        new Intent("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_COMPLETE")
            .putExtra("wearable_package_name", PACKAGE));
    // A completed download is not the end of the job; the callback waits for the install.
    assertTrue(caller.events.isEmpty());

    // The package URI is "package:" followed by the name, matching the package the job waits for.
    application.sendBroadcast(
        new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE)));
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("done " + PACKAGE), caller.events);
    assertEquals(0, service.runningJobsCount);
    // With no running jobs left, the service stopped itself.
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
