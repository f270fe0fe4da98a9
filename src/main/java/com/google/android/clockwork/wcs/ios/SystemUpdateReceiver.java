/*
 * Copies the status extra of each received broadcast into a data item at the alt_system_update
 * feature path so connected nodes can read it. The put runs asynchronously, and its outcome is
 * only logged.
 */
package com.google.android.clockwork.wcs.ios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

/** Propagates the status of system updates as a data item. */
public final class SystemUpdateReceiver extends BroadcastReceiver {
  public static final String PATH_SYSTEM_UPDATE_DATA_ITEM =
      WearableHostUtil.pathWithFeature("alt_system_update", "/status");

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // Intents with no extras are dropped; an intent with extras but no status key publishes 0, the
    // getInt default.
    if (intent.getExtras() == null) {
      return;
    }

    int state = intent.getExtras().getInt("status");
    LogUtil.logD(
        "SystemUpdateReceiver", "SystemUpdate state changed to:%s", state);

    // Every put targets the same path, so each new status overwrites the previous item.
    PutDataMapRequest dataMapRequest = PutDataMapRequest.create(PATH_SYSTEM_UPDATE_DATA_ITEM);
    dataMapRequest.getDataMap().putInt("status", state);
    PutDataRequest request = dataMapRequest.asPutDataRequest();

    ResultCallback<DataApi.DataItemResult> callback =
        new ResultCallback<DataApi.DataItemResult>() {
          @Override
          public void onResult(DataApi.DataItemResult dataItemResult) {
            if (!dataItemResult.getStatus().isSuccess()) {
              String statusStr = String.valueOf(dataItemResult.getStatus());
              LogUtil.logE(
                  "SystemUpdateReceiver", "Unable to put data item: " + statusStr);
              return;
            }
            LogUtil.logD("SystemUpdateReceiver", "Successfully put data item");
          }
        };

    // putDataItem returns immediately; the callback later logs success or the failing status.
    com.google.android.gms.common.api.PendingResult<DataApi.DataItemResult> result =
        Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request);
    WearableHost.setCallback(result, callback);
  }
}
