/*
 * Publishes each broadcast's integer "status" extra as a data item through the Wearable Data API.
 * onReceive reads the extra and builds a PutDataMapRequest at one fixed path. It then hands the
 * put to WearableHost.setCallback with a callback that only logs the outcome. No state is kept
 * between broadcasts apart from that constant path.
 */
package com.google.android.clockwork.home.ios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;

import com.google.android.gms.wearable.Wearable;

/**
 * Receives system update status broadcasts and writes the status to a data item for the
 * handheld.
 */
public final class SystemUpdateReceiver extends BroadcastReceiver {
  /**
   * Built once. Every put targets this same path, so each broadcast replaces the previously
   * written status instead of adding another item.
   */
  private static final String PATH_SYSTEM_UPDATE_DATA_ITEM =
      WearableHostUtil.pathWithFeature("alt_system_update", "/status");

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A broadcast with no extras writes nothing.
    if (intent.getExtras() == null) {
      return;
    }

    // getInt yields 0 when the bundle lacks a "status" key, so such a broadcast still writes
    // status 0.
    int status = intent.getExtras().getInt("status");
    if (Log.isLoggable("SystemUpdateReceiver", Log.DEBUG)) {
      Log.d("SystemUpdateReceiver",
          new StringBuilder(41).append("SystemUpdate state changed to:").append(status).toString());
    }

    PutDataMapRequest request = PutDataMapRequest.create(PATH_SYSTEM_UPDATE_DATA_ITEM);
    request.getDataMap().putInt("status", status);
    // onReceive returns without waiting for the put. A failure is only seen in the callback, where
    // it is logged and not retried.
    WearableHost.setCallback(Wearable.DataApi.putDataItem(
        WearableHost.getSharedClient(), request.asPutDataRequest()), new ResultCallback() {
            @Override
            public final void onResult(Result result) {
              // The cast relies on putDataItem producing a DataItemResult.
              DataApi.DataItemResult itemResult = (DataApi.DataItemResult) result;
              if (itemResult.mStatus.isSuccess()) {
                if (Log.isLoggable("SystemUpdateReceiver", Log.DEBUG)) {
                  Log.d("SystemUpdateReceiver", "Successfully put data item");
                }
              } else {
                // Failures are logged whatever the log level, while success is logged only when
                // debug logging is on.
                Log.e("SystemUpdateReceiver", new StringBuilder(25).append("Unable to put data item: ")
                        .append(String.valueOf(itemResult.mStatus)).toString());
              }
            }
          });
  }
}
