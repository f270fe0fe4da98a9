package com.google.android.clockwork.stream.bridger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.wearable.notifications.IBridgingManagerService;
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
import org.robolectric.annotation.Config;

/** J09: an app's bridging config, sent through the bound service, is kept as its bridge mode data item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class BridgingManagerServiceTest {
  @Test
  public void setBridgingConfigWritesDataItemForCallingPackage() throws Exception {
    BridgingManagerService service = Robolectric.setupService(BridgingManagerService.class);
    WearableHost.initializeForNoGms(service);
    String pkg = service.getPackageName();
    shadowOf(service.getPackageManager()).setNameForUid(Process.myUid(), pkg);
    IBridgingManagerService binder =
        (IBridgingManagerService)
            service.onBind(
                new Intent("android.support.wearable.notifications.action.BIND_BRIDGING_MANAGER"));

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
    DataMap map = DataMapItem.fromDataItem(result.getDataItem()).getDataMap();
    assertEquals(1, map.getInt("bridge_mode_dynamic"));
    assertEquals(Arrays.asList("chat"), map.getStringArrayList("bridge_mode_excluded_tags"));
  }
}
