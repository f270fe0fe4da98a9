/*
 * Handles the "android.gms.wearable.altPoll" broadcast by asking the other node for its time zone
 * setting. onReceive only hands one shared static runnable to the background executor. That
 * runnable blocks until the message send completes and then logs the outcome. Because the blocking
 * wait happens off the receiving thread, requireMainThread can report false.
 */
package com.google.android.clockwork.wcs.ios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.MessageApiImpl;

/** receiver for AltPoll */
public final class TimeZoneSettingPollRequestReceiver extends BroadcastReceiver
    implements LongLivedBroadcastReceiver {

  /**
   * A single static instance is reused for every broadcast, which works because it holds no
   * per-request state.
   */
  private static final AbstractCwRunnable pollRequestRunnable =
      new AbstractCwRunnable("TimeZoneSettingPollRequest") {
        @Override
        public void run() {
          // WearableHost.await blocks the executor thread until the send finishes. The empty
          // DataMap payload means the request is carried by the path alone.
          MessageApiImpl.SendMessageResultImpl result =
              (MessageApiImpl.SendMessageResultImpl)
                  WearableHost.await(
                      MessageApiImpl.sendMessage(
                          WearableHost.getSharedClient(),
                          "other_node",
                          CompanionPollingService.PATH_TIME_ZONE_REQUEST_RPC,
                          new DataMap().toByteArray()));

          if (result.status.isSuccess()) {
            LogUtil.logD(
                "TZSettingPollRequest", "Successfully sent time zone settings request.");
          } else {
            Status status = result.status;
            // The builder's capacity is the length of the status text plus 60, sized for the fixed
            // text and the status code.
            LogUtil.logE(
                "TZSettingPollRequest",
                new StringBuilder(
                        String.valueOf(status).length() + 60)
                    .append("Failed to send request for time zone setting (")
                    .append(status.mStatusCode)
                    .append("): ")
                    .append(status)
                    .toString());
          }
        }
      };

  @Override
  public IntentFilter getIntentFilter() {
    // This filter decides which broadcast wakes this receiver; getPermission supplies no
    // permission to go with it.
    return new IntentFilter("android.gms.wearable.altPoll");
  }

  @Override
  public boolean requireMainThread() {
    return false;
  }

  @Override
  public BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public String getPermission() {
    return null;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // onReceive returns at once, and the send, including its blocking wait, runs on the background
    // executor.
    IExecutors executors = (IExecutors) Executors.INSTANCE.get(context);
    executors.getBackgroundExecutor().execute(pollRequestRunnable);
  }
}
