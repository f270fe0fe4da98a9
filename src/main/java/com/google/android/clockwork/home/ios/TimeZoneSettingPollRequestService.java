/*
 * Handles each incoming intent by sending one message with an empty DataMap to
 * CompanionPollingService.PATH_TIME_ZONE_REQUEST_RPC, ignoring the intent's contents. It waits for
 * the send result through WearableHost.await on the IntentService worker thread, so the wait stays
 * off the main thread. Success is logged at debug level, and failure as an error including the
 * status code.
 */
package com.google.android.clockwork.home.ios;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;

import com.google.android.gms.wearable.Wearable;

/**
 * An {@code IntentService} which supports sending a polling RPC to request Time zone setting
 * from iOS device.
 *
 * Note that this service is started from {@link TimeZoneSettingPollRequestReceiver}.
 */
public class TimeZoneSettingPollRequestService extends IntentService {
  public TimeZoneSettingPollRequestService() {
    // Names the worker thread and matches the log tag used below.
    super("TimeZoneSettingPollReq");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // The result is obtained before returning, so intents are handled one send at a time.
    MessageApi.SendMessageResult result = (MessageApi.SendMessageResult) WearableHost.await(
        Wearable.MessageApi.sendMessage(
            WearableHost.getSharedClient(), "other_node",
            CompanionPollingService.PATH_TIME_ZONE_REQUEST_RPC,
            new DataMap().toByteArray()));
    if (result.getStatus().isSuccess()) {
      if (Log.isLoggable("TimeZoneSettingPollReq", Log.DEBUG)) {
        Log.d("TimeZoneSettingPollReq", "Successfully sent time zone settings request.");
      }
    } else {
      Status status = result.getStatus();
      // Logs the numeric status code alongside the full status text.
      Log.e("TimeZoneSettingPollReq", new StringBuilder(60 + String.valueOf(status).length()).append("Failed to send request for time zone setting (").append(status.getStatusCode()).append("): ").append(String.valueOf(status)).toString());
    }
  }
}
