/*
 * Handles three broadcasts for the enclosing listener. A settled Wi-Fi enable or disable change is
 * published as an urgent data item on the connection-status path. The test start action builds a
 * start-AP-list payload with the default update period and feeds it through onMessageReceived as
 * if a peer had sent it. The stop action, which the AP-list timeout alarm broadcasts, tells the
 * peer it timed out and then either stops the list directly or queues the stop and binds to
 * Settings. All state it reads belongs to the outer listener: peerNodeId under lock,
 * serviceConnected and messageQueue.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.api.common.wifi.WifiApListStartMessage$Payload;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.utils.BroadcastBus$BroadcastListener;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.protobuf.GeneratedMessageLite;

import com.google.android.gms.wearable.Wearable;

final class WifiSettingsListenerV2$1 implements BroadcastBus$BroadcastListener {

  private final WifiSettingsListenerV2 outerListener;

  WifiSettingsListenerV2$1(WifiSettingsListenerV2 wifiSettingsListenerV2) {
    this.outerListener = wifiSettingsListenerV2;
  }

  public final void onReceive(Intent paramIntent) {
    if ("android.net.wifi.WIFI_STATE_CHANGED".equals(paramIntent.getAction())) {
      // Both extras default to 4, WifiManager's unknown state, so an intent missing both compares
      // equal and is ignored.
      int state = paramIntent.getIntExtra("wifi_state", 4);
      int previousWifiState = paramIntent.getIntExtra("previous_wifi_state", 4);
      if (state != previousWifiState) {
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG)) {
          Log.d("WifiSettings.Listener", "prevState: " + previousWifiState);
        }
        // Only settled states are reported: 3 and 1 are WifiManager's enabled and disabled states,
        // so the transitional enabling and disabling states are skipped.
        if ((state == 3) || (state == 1)) {
          WifiSettingsListenerV2 listener = outerListener;
          PutDataMapRequest request = PutDataMapRequest.create(Constants.PATH_WIFI_CONNECTION_STATUS)
            .setUrgent();
          DataMap dataMap = request.getDataMap();
          dataMap.putLong("wifi_status_timestamp", System.currentTimeMillis());
          // wifi_availability tells the peer whether the watch has a WifiManager at all; the
          // connection status field is written only when it does.
          if (listener.wifiManager == null) {
            dataMap.putBoolean("wifi_availability", false);
          } else {
            dataMap.putBoolean("wifi_availability", true);
            dataMap.putBoolean("wifi_connection_status", listener.wifiManager.isWifiEnabled());
          }
          // The outcome is only logged by WifiSettingsListenerV2$3; a failed put is not retried.
          WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(),
            request.asPutDataRequest()), new WifiSettingsListenerV2$3());
        }
      }
    } else if ("com.google.android.clockwork.home.wifi.action.TEST_WIFI_AP_LIST_START".equals(paramIntent.getAction())) {
      // copyOnWrite must run before builder.instance is written, so the field and its presence bit
      // 0x1 land on the builder's own copy and not on the shared default instance.
      GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) WifiApListStartMessage$Payload.DEFAULT_INSTANCE.createBuilder();
      int defaultUpdateFreqSecs = ((Integer) GKeys.WIFI_UPDATES_DEFAULT_FREQUENCY_SEC.retrieve())
        .intValue();
      builder.copyOnWrite();
      WifiApListStartMessage$Payload payload = (WifiApListStartMessage$Payload) builder.instance;
      payload.bitField0_ = (0x1 | payload.bitField0_);
      payload.minimumUpdatePeriodSecs_ = defaultUpdateFreqSecs;
      WifiApListStartMessage$Payload payload2 = (WifiApListStartMessage$Payload)
        builder.build();
      // The fixed source node id becomes peerNodeId if the start is accepted, so later AP-list
      // results go to that id.
      outerListener.onMessageReceived(new WifiSettingsListenerV2$MyMessageEvent(WifiApListApi.MESSAGE_PATH_START, "12345", payload2.toByteArray()));
    } else if ("com.google.android.clockwork.home.wifi.action.WIFI_AP_LIST_STOP".equals(paramIntent.getAction())) {
      // The Wi-Fi network request is released first, whether or not Settings is bound.
      this.outerListener.wifiStateManager.noLongerRequireWifi();
      WifiSettingsListenerV2 listener = outerListener;
      Log.d("WifiSettings.Listener", "notifyCompanionOfWifiTimeout");
      listener.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WIFI_AP_LIST_TIMEOUT_FIRED);
      String timedOutPeerNodeId;
      synchronized (listener.lock) {
        timedOutPeerNodeId = listener.peerNodeId;
      }
      // The peer gets an empty-payload timeout notice before the stop itself is handled;
      // peerNodeId is still null if no start was ever accepted.
      WifiSettingsListenerV2$MessageApiSender.sendAsync(timedOutPeerNodeId, WifiApListApi.MESSAGE_PATH_TIMEOUT,
        new byte[0]);
      String peerNodeId;
      synchronized (this.outerListener.lock) {
        peerNodeId = this.outerListener.peerNodeId;
      }
      if (this.outerListener.serviceConnected) {
        this.outerListener.sendStopWifiApList(peerNodeId);
      } else {
        // The stop is queued with null data; onServiceConnected replays it through
        // onMessageReceived, whose stop path uses only the source node id.
        this.outerListener.messageQueue.add(new WifiSettingsListenerV2$MyMessageEvent(WifiApListApi.MESSAGE_PATH_STOP,
          peerNodeId, null));
        this.outerListener.doBindService();
      }
    }
  }
}
