package com.google.android.clockwork.home.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import com.google.android.clockwork.deviceinfo.Constants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Started by the launcher's long-lived process, the device info service writes the watch's
 * build and display facts to its local data item and stops once the write is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class DeviceInfoServiceTest {
  @Test
  public void writesDeviceInfoDataItemThenStopsWhenUnchanged() {
    ServiceController<DeviceInfoService> controller =
        Robolectric.buildService(
            DeviceInfoService.class,
            new Intent().setClassName(
                "com.google.android.wearable.app",
                "com.google.android.clockwork.home.deviceinfo.DeviceInfoService"));
    DeviceInfoService service = controller.create().get();
    // The host is set up after create but before startCommand, which is the call that drives the
    // write.
    WearableHost.initializeForNoGms(service);

    controller.startCommand(0, 1);
    // This runs the tasks queued on the main looper, so work posted by the start completes before
    // the item is read.
    ShadowLooper.idleMainLooper();

    // The local node's id becomes the URI authority, which addresses this watch's own copy of the
    // item.
    String localNode =
        ((NodeApi.GetLocalNodeResult)
                WearableHost.await(Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient())))
            .getNode()
            .getId();
    DataApi.DataItemResult result =
        (DataApi.DataItemResult)
            WearableHost.await(
                Wearable.DataApi.getDataItem(
                    WearableHost.getSharedClient(),
                    new Uri.Builder()
                        .scheme("wear")
                        .authority(localNode)
                        .path(Constants.DATA_ITEM_NAME)
                        .build()));
    DataMap map = DataMapItem.fromDataItem(result.getDataItem()).getDataMap();
    assertEquals(Build.MODEL, map.getString("build_model"));
    assertEquals(Build.VERSION.SDK_INT, map.getInt("build_version_sdk_int"));
    // The expected width comes from the service's own display metrics, so it matches the
    // configured screen.
    assertEquals(
        service.getResources().getDisplayMetrics().widthPixels, map.getInt("display_width_pixels"));
    // A confirmed write ends the service's work.
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
