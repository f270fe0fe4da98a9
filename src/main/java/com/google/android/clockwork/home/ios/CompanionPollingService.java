/*
 * Keeps a periodic polling ping going to the companion while a peer is connected. A wakeup alarm
 * broadcasts a fixed action, and the receiver registered for it sends a message to the
 * "other_node" target. The send result schedules the next alarm: 30 minutes after a success, or a
 * growing backoff after a failure. Connecting a non-cloud peer starts the cycle, and disconnecting
 * one cancels the pending alarm. The backoff state behind these paths is guarded by a lock.
 */
package com.google.android.clockwork.home.ios;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi.NodeListener;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.wearable.Wearable;

public final class CompanionPollingService implements SingleDataEventListener, NodeListener {
  public static final String PATH_RPC_WITH_FEATURE =
      WearableHostUtil.pathWithFeature("alt_companion_polling", "/polling");
  public static final String PATH_TIME_ZONE_REQUEST_RPC =
      WearableHostUtil.pathWithFeature("alt_companion_polling", "/request_tz");
  private static final long REGULAR_POLLING_INTERVAL_IN_MS = TimeUnit.MINUTES.toMillis(30);
  private static final long POLLING_INTERVAL_AFTER_FIRST_FAILURE_IN_MS =
          TimeUnit.MINUTES.toMillis(1);
  private final AlarmManager alarmManager;
  /**
   * Backoff state: whether the last ping succeeded, and the delay last handed out.
   * getNextPollingTimeOutInMs reads and updates both under lock.
   */
  private boolean lastPollingSuccessful = true;
  private long nextPollingTimeoutInMS = REGULAR_POLLING_INTERVAL_IN_MS;
  private final Object lock = new Object();
  public final Context context;
  private final BroadcastReceiver pollingRequestListener = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      DataMap dataMap = new DataMap();
      GoogleApiClient it = WearableHost.getSharedClient();
      com.google.android.gms.common.api.PendingResult pendingResult = Wearable.MessageApi.sendMessage(it, "other_node", PATH_RPC_WITH_FEATURE, dataMap.toByteArray());
      WearableHost.setCallback(pendingResult,
          result -> {
            // Each send result schedules exactly one next alarm, which keeps the cycle going
            // without any other trigger.
            if (((com.google.android.gms.wearable.MessageApi.SendMessageResult) result).mStatus.isSuccess()) {
              if (Log.isLoggable("AltPollingService", Log.DEBUG)) {
                Log.d("AltPollingService", "Successfully sent polling ping.");
              }
              setOneTimeAlarmAfterPollingSuccess();
            } else {
              Log.w("AltPollingService", "Failed to send polling ping.");
              setOneTimeAlarm(getPollingPendingIntent(CompanionPollingService.this.context), getNextPollingTimeOutInMs(false));
            }
          });
    }
  };

  public CompanionPollingService(Context context) {
    this.context = context;
    // The receiver is registered in the constructor, so alarms reach this instance as soon as it
    // exists; it listens for the same action that getPollingPendingIntent uses.
    this.alarmManager = (AlarmManager) this.context.getSystemService("alarm");
    this.context.registerReceiver(this.pollingRequestListener,
        new IntentFilter("alt_companion_polling_request"));
  }

  public final void onDataChanged(DataEvent dataEvent) {
  }

  public final void onPeerConnected(Node node) {
    if (Log.isLoggable("AltPollingService", Log.DEBUG)) {
      String id = node.getId();
      Log.d("AltPollingService", new StringBuilder(String.valueOf(id).length() + 23).append("onPeerConnected/ Node id: ").append(id).toString());
    }
    // A cloud node is ignored. Any other node starts the cycle through the success path, which
    // also resets the backoff to 30 minutes.
    if (node.getId().equals("cloud")) {
      Log.w("AltPollingService", "We shouldn't get cloud node connection events in ALT mode. Ignoring");
    } else {
      setOneTimeAlarmAfterPollingSuccess();
    }
  }

  public final void onPeerDisconnected(Node node) {
    if (Log.isLoggable("AltPollingService", Log.DEBUG)) {
      String nodeId = node.getId();
      Log.d("AltPollingService", new StringBuilder(String.valueOf(nodeId).length() + 26).append("onPeerDisconnected/ Node id: ").append(nodeId).toString());
    }
    if (node.getId().equals("cloud")) {
      Log.w("AltPollingService", "We shouldn't get cloud node connection events in ALT mode. Ignoring");
    } else {
      // Cancel matches by an equal PendingIntent, which getPollingPendingIntent rebuilds with the
      // same action and request code.
      this.alarmManager.cancel(getPollingPendingIntent(this.context));
    }
  }

  final void setOneTimeAlarmAfterPollingSuccess() {
    setOneTimeAlarm(getPollingPendingIntent(this.context), getNextPollingTimeOutInMs(true));
  }

  /**
   * Request code 0 and a fixed action make every call yield a matching PendingIntent, so a new
   * alarm replaces the pending one instead of adding a second.
   */
  static PendingIntent getPollingPendingIntent(Context context) {
    return PendingIntent.getBroadcast(context,
        0,
        new Intent("alt_companion_polling_request"),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  final void setOneTimeAlarm(PendingIntent pendingIntent, long timeoutInMs) {
    // The trigger is an absolute point on the elapsed-realtime clock, which keeps counting through
    // sleep and ignores wall-clock changes.
    long elapsedRealTime = SystemClock.elapsedRealtime() + timeoutInMs;
    if (Log.isLoggable("AltPollingService", Log.DEBUG)) {
      Log.d("AltPollingService", new StringBuilder(65).append("Next polling ping is scheduled to be ").append(timeoutInMs).append("ms later").toString());
    }
    // ELAPSED_REALTIME_WAKEUP matches the elapsedRealtime() base above.
    // setAndAllowWhileIdle lets the alarm fire while the device is idle.
    this.alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
        elapsedRealTime,
        pendingIntent);
  }

  /**
   * The first failure after a success waits 1 minute, and each further failure doubles the last
   * delay up to 30 minutes: 1, 2, 4, 8, 16, then 30 minutes. Any success resets the delay to 30
   * minutes.
   */
  final long getNextPollingTimeOutInMs(boolean pollingSuccess) {
    synchronized (this.lock) {
      if (pollingSuccess) {
        this.nextPollingTimeoutInMS = REGULAR_POLLING_INTERVAL_IN_MS;
      } else if (!this.lastPollingSuccessful) {
        long mSecond = (long) this.nextPollingTimeoutInMS;
        this.nextPollingTimeoutInMS =
            Math.min(mSecond + mSecond, REGULAR_POLLING_INTERVAL_IN_MS);
      } else {
        this.nextPollingTimeoutInMS =
            POLLING_INTERVAL_AFTER_FIRST_FAILURE_IN_MS;
      }
      this.lastPollingSuccessful = pollingSuccess;
      return this.nextPollingTimeoutInMS;
    }
  }
}
