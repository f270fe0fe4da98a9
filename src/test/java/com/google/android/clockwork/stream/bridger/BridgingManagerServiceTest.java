/*
 * Checks that BridgingManagerService, reached through the bind action the manifest declares,
 * stores a caller's bridging config as a Wearable Data API item. The test starts the launcher's
 * process, builds the service and makes the calling uid resolve to the app's own package. It then
 * calls setBridgingConfig through the binder and reads back the data item at that package's
 * bridge-mode path on the local node.
 */
package com.google.android.clockwork.stream.bridger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.wearable.notifications.IBridgingManagerService;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * In the started launcher, an app's bridging config, sent through the service its bind by
 * action reaches, is kept as its bridge mode data item.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.bridgingmanagerservice")
public final class BridgingManagerServiceTest {
  @Test
  public void setBridgingConfigWritesDataItemForCallingPackage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(app);
    Intent bind = new Intent("android.support.wearable.notifications.action.BIND_BRIDGING_MANAGER")
        .setPackage(app.getPackageName());
    // Resolving the action within the app's own package proves the manifest declares this service
    // for it.
    ResolveInfo declared = app.getPackageManager().resolveService(bind, 0);
    assertEquals(BridgingManagerService.class.getName(), declared.serviceInfo.name);
    BridgingManagerService service =
        Robolectric.buildService(BridgingManagerService.class, bind).create().get();
    String pkg = service.getPackageName();
    // The binder call runs in-process, so the calling uid is the test's own; mapping that uid to
    // pkg makes a lookup of the caller's name give pkg.
    shadowOf(service.getPackageManager()).setNameForUid(Process.myUid(), pkg);
    // In the same process, onBind hands back the stub object itself, so it can be cast to the
    // interface and called directly.
    IBridgingManagerService binder = (IBridgingManagerService) service.onBind(bind);

    // The config names pkg as the original package, turns bridging off and excludes the tag chat.
    Bundle config = new Bundle();
    config.putString("android.support.wearable.notifications.extra.originalPackage", pkg);
    config.putBoolean("android.support.wearable.notifications.extra.bridgingEnabled", false);
    config.putStringArrayList(
        "android.support.wearable.notifications.extra.excludedTags",
        new ArrayList<>(Arrays.asList("chat")));
    binder.setBridgingConfig(config);

    // No phone is connected: the item stays on the watch side, keyed by the caller's package.
    DataApi.DataItemResult result =
        (DataApi.DataItemResult)
            WearableHost.await(
                Wearable.DataApi.getDataItem(
                    WearableHost.getSharedClient(),
                    new Uri.Builder()
                        .scheme("wear")
                        .authority("local")
                        .path(BridgeModeWriter.getBridgeModeDataItemPath(pkg))
                        .build()));
    // The test expects bridge_mode_dynamic to be 1 for this config with bridging off, and the
    // excluded tags to be copied as given.
    DataMap map = DataMapItem.fromDataItem(result.getDataItem()).getDataMap();
    assertEquals(1, map.getInt("bridge_mode_dynamic"));
    assertEquals(Arrays.asList("chat"), map.getStringArrayList("bridge_mode_excluded_tags"));
  }
}
