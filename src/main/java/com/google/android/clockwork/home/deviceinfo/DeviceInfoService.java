/*
 * Gathers this device's display metrics and build properties and publishes them as a data item
 * under the local node, but only when they differ from what is stored there. Each start runs a
 * chain of async steps: find the local node (cached in `node` after the first success), read the
 * existing item at that node's URI, build the new map, compare it, then write. Any failing step
 * schedules one alarm that restarts the service with ACTION_RETRY 30 seconds later, and
 * `retryScheduled` keeps a second alarm from being set. The service stops itself once the data is
 * unchanged or the write succeeds.
 */
package com.google.android.clockwork.home.deviceinfo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.clockwork.deviceinfo.Constants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.views.ViewUtils;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.wearable.Wearable;

/**
 * Service to write device info to the Local Wearable DataItem.
 */
public class DeviceInfoService extends Service {

  private static final String TAG = "DeviceInfoService";

  /**
   * 30 seconds, so 30000 ms, is added to elapsed realtime when a retry alarm is set.
   */
  public static final long RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(30);

  /**
   * Intent action to trigger a retry.
   */
  private static final String ACTION_RETRY =
      "com.google.android.clockwork.home.deviceinfo.RETRY";

  /**
   * Once set, it stays cached for the life of this service instance, so later starts skip the
   * local-node lookup and go straight to reading the data item.
   */
  public Node node;
  /**
   * True from scheduling a retry alarm until the ACTION_RETRY start arrives. All three failure
   * paths check it, so repeated failures in one run set at most one alarm. The PendingIntent
   * always uses request code 0 and the same intent, so a new alarm replaces a pending one rather
   * than adding another.
   */
  public boolean retryScheduled;

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null makes the service start-only; clients cannot bind to it.
    return null;
  }


  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Clearing the flag first lets this retry run schedule another retry if it fails again.
    if (ACTION_RETRY.equals(intent.getAction())) {
      retryScheduled = false;
    }
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "maybeWriteDataItem");
    }

    if (node != null) {
      maybeWriteDataItemWithLocalNode();
    } else {
      // The local node is needed for the URI authority when the item is read; on success it is
      // cached and the item step follows in the same callback.
      WearableHost.setCallback(Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient()),
          new ResultCallback<NodeApi.GetLocalNodeResult>() {
            @Override
            public void onResult(NodeApi.GetLocalNodeResult getLocalNodeResult) {
              if (!getLocalNodeResult.getStatus().isSuccess()) {
                Log.w(TAG, "Error getting local node: " + getLocalNodeResult.getStatus());
                if (!retryScheduled) {
                  if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Scheduling a retry");
                  }
                  Context context = DeviceInfoService.this;
                  Intent retryIntent = new Intent(ACTION_RETRY)
                      .setClass(context, DeviceInfoService.class);
                  AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                  // ELAPSED_REALTIME does not wake a sleeping device, so the retry may run later
                  // than 30 seconds after the failure.
                  alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                      SystemClock.elapsedRealtime() + RETRY_DELAY_MS,
                      PendingIntent.getService(context, 0, retryIntent,
                          PendingIntent.FLAG_UPDATE_CURRENT));
                  retryScheduled = true;
                }
              } else {
                node = getLocalNodeResult.getNode();
                maybeWriteDataItemWithLocalNode();
              }
            }
          });
    }
    // With START_NOT_STICKY the system does not recreate the service after killing it; only the
    // retry alarm or a new start brings it back.
    return START_NOT_STICKY;
  }

  /**
   * Triggers data retrieval from {@link DataApi} if we already have the local node.
   * If successful, this will trigger a callback to potentially write the data item.
   */
  void maybeWriteDataItemWithLocalNode() {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "maybeWriteDataItemWithLocalNode");
    }
    // Requires `node` to be set, because its id is the authority; the path is the same name the
    // write uses, so the read and the write target the same item.
    Uri uri = new Uri.Builder()
        .scheme(PutDataRequest.WEAR_URI_SCHEME)
        .authority(node.getId())
        .path(Constants.DATA_ITEM_NAME)
        .build();
    WearableHost.setCallback(Wearable.DataApi.getDataItem(WearableHost.getSharedClient(), uri),
        new ResultCallback<DataApi.DataItemResult>() {
          @Override
          public void onResult(DataApi.DataItemResult dataItemResult) {
            if (dataItemResult.getStatus().isSuccess()) {
              // The item can be null when nothing has been stored yet; writeDataItemIfChanged
              // treats that as changed and writes.
              writeDataItemIfChanged(dataItemResult.getDataItem(), DeviceInfoService.this);
            } else {
              Log.w(TAG, "Error retrieving existing data item: " + dataItemResult.getStatus());
              if (!retryScheduled) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                  Log.d(TAG, "Scheduling a retry");
                }
                Context context = DeviceInfoService.this;
                Intent retryIntent = new Intent(ACTION_RETRY)
                    .setClass(context, DeviceInfoService.class);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + RETRY_DELAY_MS,
                    PendingIntent.getService(context, 0, retryIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
                retryScheduled = true;
              }
            }
          }
        });
  }

  /**
   * Builds the full map first and compares it as a whole with the stored map, so adding, removing
   * or renaming any key makes the next run write once even if the device is unchanged.
   */
  private void writeDataItemIfChanged(DataItem existingDataItem, Context context) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "writeDataItemIfChanged existing=" + existingDataItem);
    }
    DataMapItem existingDataMapItem = null;
    if (existingDataItem != null) {
      // Left null when there is no stored item, which forces the write path below.
      existingDataMapItem = DataMapItem.fromDataItem(existingDataItem);
    }
    // The request is marked urgent so the item is synced without the usual batching delay.
    PutDataMapRequest putDataMapRequest =
        PutDataMapRequest.create(Constants.DATA_ITEM_NAME).setUrgent();

    DataMap map = putDataMapRequest.getDataMap();
    Resources resources = context.getResources();

    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    map.putFloat("display_density", displayMetrics.density);
    map.putInt("display_density_dpi", displayMetrics.densityDpi);
    map.putInt("display_height_pixels", displayMetrics.heightPixels);
    map.putInt("display_width_pixels", displayMetrics.widthPixels);
    map.putFloat("display_scaled_density", displayMetrics.scaledDensity);
    map.putFloat("display_xdpi", displayMetrics.xdpi);
    map.putFloat("display_ydpi", displayMetrics.ydpi);
    // Display shape comes from ViewUtils rather than DisplayMetrics; it is compared along with
    // every other value.
    map.putBoolean("display_circular", ViewUtils.isCircular(context));

    map.putInt("build_version_sdk_int", VERSION.SDK_INT);
    map.putString("build_version_codename", VERSION.CODENAME);
    map.putString("build_version_incremental", VERSION.INCREMENTAL);
    map.putString("build_version_release", VERSION.RELEASE);

    map.putString("build_type", Build.TYPE);
    map.putString("build_board", Build.BOARD);
    map.putString("build_bootloader", Build.BOOTLOADER);
    map.putString("build_brand", Build.BRAND);
    map.putString("build_fingerprint", Build.FINGERPRINT);
    map.putString("build_hardware", Build.HARDWARE);
    map.putString("build_manufacturer", Build.MANUFACTURER);
    map.putString("build_model", Build.MODEL);
    map.putString("build_product", Build.PRODUCT);

    // DataMap equality compares keys and values, so an identical map ends the run here without a
    // write.
    if (existingDataMapItem != null
        && existingDataMapItem.getDataMap().equals(putDataMapRequest.getDataMap())) {
      // No need to update!
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "writeDataItemIfChanged data not modified");
      }
      stopSelf();
      return;
    }
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "writeDataItemIfChanged: writing new data: " + putDataMapRequest.getDataMap());
    }
    // The put is asynchronous; the service stays running until the callback reports success or
    // schedules a retry.
    WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(),
        putDataMapRequest.asPutDataRequest()),
        new ResultCallback<DataApi.DataItemResult>() {
          @Override
          public void onResult(DataApi.DataItemResult dataItemResult) {
            if (dataItemResult.getStatus().isSuccess()) {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "writeDataItemIfChanged: data item written");
              }
              // Stopping happens only on success; on failure the service stays started and waits
              // for the retry alarm.
              stopSelf();
            } else {
              Log.w(TAG, "Error writing data item: " + dataItemResult.getStatus());
              if (!retryScheduled) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                  Log.d(TAG, "Scheduling a retry");
                }
                Context context = DeviceInfoService.this;
                Intent retryIntent = new Intent(ACTION_RETRY)
                    .setClass(context, DeviceInfoService.class);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + RETRY_DELAY_MS,
                    PendingIntent.getService(context, 0, retryIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
                retryScheduled = true;
              }
            }
          }
        });
  }
}
