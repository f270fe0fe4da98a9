/*
 * Relays Wi-Fi requests from peer nodes to the Settings app over a bound Messenger service and
 * returns its replies. onMessageReceived handles add-network requests, access-point list start and
 * stop, support queries and cancelled password requests. A request that needs Settings while
 * unbound is queued and doBindService is called, and the service connection replays the queue once
 * bound. sendMessage counts outstanding Settings work, and IncomingHandler unbinds once the queue
 * is empty, the count is zero and no AP list is wanted. An accepted AP-list start requests a Wi-Fi
 * network, records the peer and arms an alarm whose broadcast WifiSettingsListenerV2$1 handles as
 * a timeout stop.
 */
package com.google.android.clockwork.home.wifi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.api.common.wifi.AddNetworkPayload;
import com.google.android.clockwork.api.common.wifi.WifiAccessPoint$Security;
import com.google.android.clockwork.api.common.wifi.WifiApListStartMessage$Payload;
import com.google.android.clockwork.api.common.wifi.WifiApListSupportedResponseMessage$Payload;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.clockwork.utils.BroadcastBus;
import com.google.android.clockwork.utils.BroadcastBus$BroadcastListener;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Protobuf;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A message listener that handles Wi-Fi related messages from connected nodes and forwards them to Settings. */
public final class WifiSettingsListenerV2 implements MessageApi.MessageListener,
    NodeApi.NodeListener {
  /**
   * Fields of the last add-network request. security holds the numeric WifiAccessPoint$Security value less one
   * (the Settings numbering), not the enum.
   */
  private int security;
  public final WifiSettingsListenerV2$BroadcastSender broadcastSender;
  private final AlarmManager alarmManager;
  private final PendingIntent stopWifiApListIntent;
  public final CwEventLogger cwEventLogger;
  public final BroadcastBus broadcastBus;
  /**
   * The Messenger to Settings, set on connect and cleared on an unexpected disconnect; it is
   * volatile so the connection's writes are visible to sendMessage.
   */
  public volatile Messenger service;
  public volatile boolean serviceConnected;
  public final IntentFilter filter;
  private final FeatureFlags featureFlags;
  /**
   * The reply address set as replyTo on every request, so Settings' answers reach IncomingHandler.
   */
  public final Messenger messenger = new Messenger(new WifiSettingsListenerV2$IncomingHandler(this));
  public final BroadcastBus$BroadcastListener broadcastListener = new WifiSettingsListenerV2$1(this);
  public final WifiSettingsListenerV2$Settings settings;
  /**
   * Events waiting for the Settings binding; onServiceConnected drains them in FIFO order.
   */
  public final ConcurrentLinkedQueue<MessageEvent> messageQueue = new ConcurrentLinkedQueue();
  /**
   * Counts outstanding Settings requests. sendMessage increments it for every code except 16 and
   * 17, IncomingHandler decrements it on the matching reply, and zero is one condition for
   * unbinding.
   */
  public final AtomicInteger numOfWorkInProgress = new AtomicInteger(0);
  /**
   * Guards peerNodeId and needWifiApList.
   */
  public final Object lock = new Object();
  /**
   * Set between an accepted AP-list start and its stop; while set, IncomingHandler keeps the
   * Settings binding.
   */
  public boolean needWifiApList;
  /**
   * The node whose AP-list start was last accepted; results and timeout notices are sent to it.
   */
  public String peerNodeId;
  private final WifiSettingsListenerV2$SettingsConnectionCallbacks connectionCallbacks = new WifiSettingsListenerV2$SettingsConnectionCallbacks(this);
  private boolean hiddenNetwork;
  private String key;
  public final WifiManager wifiManager;
  public final WifiStateManager wifiStateManager;
  public final WearableHost wearableHost;
  private final WifiSettingsListenerV2$MessageApiSender messageApiSender;
  private final WifiSettingsListenerV2$CapabilityApiSetter capabilityApiSetter;
  private String ssid;

  /**
   * The stop PendingIntent is limited to this package. The start path arms the alarm with it and
   * sendStopWifiApList cancels it, so both use this same object.
   */
  public WifiSettingsListenerV2(Context context) {
    this(((WifiManager) context.getSystemService("wifi")), new WifiStateManager(context.getSystemService(ConnectivityManager.class)),
      (AlarmManager) context.getSystemService("alarm"), WearableHost.getInstance(context),
      new WifiSettingsListenerV2$MessageApiSender(), new WifiSettingsListenerV2$CapabilityApiSetter(),
      new WifiSettingsListenerV2$Settings(context), FeatureFlags.INSTANCE.get(context), new WifiSettingsListenerV2$BroadcastSender(context),
      new BroadcastBus(context), PendingIntent.getBroadcast(context, 0, new Intent
      ("com.google.android.clockwork.home.wifi.action.WIFI_AP_LIST_STOP").setPackage(context.getPackageName()), 0x10000000), CwEventLogger.getInstance(context));
  }

  private WifiSettingsListenerV2(WifiManager wifiManager, WifiStateManager wifiStateManager, AlarmManager alarmManager,
                                 WearableHost wearableHost, WifiSettingsListenerV2$MessageApiSender messageApiSender,
                                 WifiSettingsListenerV2$CapabilityApiSetter capabilityApiSetter,
                                 WifiSettingsListenerV2$Settings settings, FeatureFlags featureFlags,
                                 WifiSettingsListenerV2$BroadcastSender paramBroadcastSender, BroadcastBus paramzzt,
                                 PendingIntent pendingIntent, CwEventLogger paramCwEventLogger) {
    this.wifiManager = wifiManager;
    this.wifiStateManager = wifiStateManager;
    this.alarmManager = alarmManager;
    this.wearableHost = wearableHost;
    this.messageApiSender = messageApiSender;
    this.capabilityApiSetter = capabilityApiSetter;
    this.settings = settings;
    this.featureFlags = featureFlags;
    this.broadcastSender = paramBroadcastSender;
    this.broadcastBus = paramzzt;
    this.stopWifiApListIntent = pendingIntent;
    this.cwEventLogger = paramCwEventLogger;
    this.filter = new IntentFilter();
    this.filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
    this.filter.addAction("com.google.android.clockwork.wifi.ui_status_broadcast");
    this.filter.addAction("com.google.android.clockwork.home.wifi.action.WIFI_AP_LIST_STOP");
    // The test start action is registered only on non-user builds, so user builds never act on it.
    if (!Build.TYPE.equals("user")) {
      this.filter.addAction("com.google.android.clockwork.home.wifi.action.TEST_WIFI_AP_LIST_START");
    }
  }

  /**
   * Synchronized on the listener, which makes it exclusive with the queue replay in
   * onServiceConnected.
   */
  public final synchronized void onMessageReceived(MessageEvent paramMessageEvent) {
    if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
      Log.d("WifiSettings.Listener", "onMessageReceived messageEvent: " + String.valueOf(paramMessageEvent));
    String str2;
    Message localMessage;
    if (Constants.PATH_WIFI_ADD_NETWORK.equals(paramMessageEvent.getPath())) {
      AddNetworkPayload addNetworkPayload = new AddNetworkPayload(DataMap.fromByteArray(paramMessageEvent.getData()));
      if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
        Log.d("WifiSettings.Listener", "dataMap = " + addNetworkPayload);
      // Missing fields default to an empty SSID and key, security 0 and not hidden.
      this.ssid = addNetworkPayload.dataMap.getString("SSID", "");
      WifiAccessPoint$Security accessPointSecurity = WifiAccessPoint$Security.forNumber(addNetworkPayload.dataMap.getInt("SECURITY", 0));
      this.security = (accessPointSecurity == null ? WifiAccessPoint$Security.forNumber(0) : accessPointSecurity).value - 1;
      this.key = addNetworkPayload.dataMap.getString("KEY", "");
      this.hiddenNetwork = addNetworkPayload.dataMap.getBoolean("HIDDEN_NETWORK", false);
      // The fields are stored before the binding check; a queued event is parsed again when
      // replayed, which rewrites them.
      if (this.serviceConnected) {
        str2 = paramMessageEvent.getSourceNodeId();
        if (!this.serviceConnected) {
          Log.w("WifiSettings.Listener", "Unable to send message. The service is not connected.");
        } else {
          // Code 1 asks Settings to add the network; IncomingHandler receives the outcome as code
          // 2 or 3.
          localMessage = Message.obtain(null, 1);
          Bundle localBundle2 = new Bundle();
          localBundle2.putString("SSID", this.ssid);
          localBundle2.putInt("SECURITY", this.security);
          localBundle2.putString("KEY", this.key);
          localBundle2.putBoolean("HIDDEN_NETWORK", this.hiddenNetwork);
          // The requester id travels with the request so the reply can be routed back to this
          // node.
          localBundle2.putString("requester_node_id", str2);
          localMessage.setData(localBundle2);
          localMessage.replyTo = this.messenger;
          sendMessage(localMessage);
        }
      } else {
        this.messageQueue.add(paramMessageEvent);
        doBindService();
      }
    } else if (WifiApListApi.MESSAGE_PATH_START.equals(paramMessageEvent.getPath())) {
      // A Wi-Fi network is requested before the binding and feature checks, replacing any earlier
      // request with the same callback; this step runs again when a queued start is replayed.
      WifiStateManager wifiStateManager = this.wifiStateManager;
      CalendarFilter.logD("WifiSettings.Listener", "WifiStateManager.requireWifi()");
      if (wifiStateManager.wifiRequested)
        wifiStateManager.connectivityManager.unregisterNetworkCallback(wifiStateManager.networkCallback);
      ConnectivityManagerWrapper connectivityManager = wifiStateManager.connectivityManager;
      // Transport type 1 is NetworkCapabilities.TRANSPORT_WIFI.
      NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(1).build();
      ConnectivityManager.NetworkCallback networkCallback = wifiStateManager.networkCallback;
      connectivityManager.connectivityManager.requestNetwork(networkRequest, networkCallback);
      wifiStateManager.wifiRequested = true;
      if (this.serviceConnected) {
        this.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WIFI_AP_LIST_START_RECEIVED);
        try {
          // Messages whose required fields are missing are rejected with
          // InvalidProtocolBufferException.
          GeneratedMessageLite parsed = GeneratedMessageLite.parseFrom(
            WifiApListStartMessage$Payload.DEFAULT_INSTANCE, paramMessageEvent.getData());
          WifiApListStartMessage$Payload payload = (WifiApListStartMessage$Payload) parsed;
          str2 = paramMessageEvent.getSourceNodeId();
          // The update period as the peer sent it, or 0 when the field is unset.
          long l1 = payload.minimumUpdatePeriodSecs_;
          if (!isWifiApListRpcEnabled()) {
            Log.w("WifiSettings.Listener", "Wi-Fi access point list RPC feature is disabled.  Ignoring start request");
          } else if (!this.serviceConnected) {
            Log.w("WifiSettings.Listener", "Unable to send start Wi-Fi access point list message. The service is not connected.");
          } else {
            // peerNodeId, needWifiApList and the alarm are set together under the lock, so
            // WifiSettingsListenerV2$1 and IncomingHandler never see a half-started list.
            synchronized (this.lock) {
              this.peerNodeId = str2;
              this.needWifiApList = true;
              if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
                Log.d("WifiSettings.Listener", "Setting Wi-Fi access point list timeout");
              long l2 = SystemClock.elapsedRealtime();
              // The alarm fires the stop broadcast after the configured timeout; for example, a
              // value of 5 gives now plus 300000 ms. AlarmManager.set replaces any earlier alarm
              // for the same PendingIntent.
              this.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, l2 +
                TimeUnit.MINUTES.toMillis(((Integer) GKeys.WIFI_UPDATES_TIMEOUT_MINS.retrieve()).intValue()),
                this.stopWifiApListIntent);
            }
            // Code 16 starts the list; sendMessage does not count it as work, because
            // needWifiApList tracks the list's lifetime instead.
            localMessage = Message.obtain(null, 16);
            Bundle localBundle1 = new Bundle();
            localBundle1.putString("requester_node_id", str2);
            localBundle1.putLong("wifi_update_freq_sec", l1);
            localMessage.setData(localBundle1);
            localMessage.replyTo = this.messenger;
            sendMessage(localMessage);
          }
        } catch (InvalidProtocolBufferException localInvalidProtocolBufferException1) {
          Log.e("WifiSettings.Listener", "invalid request", localInvalidProtocolBufferException1);
        }
      } else {
        this.messageQueue.add(paramMessageEvent);
        doBindService();
      }
    } else if (WifiApListApi.MESSAGE_PATH_STOP.equals
      (paramMessageEvent.getPath())) {
      // The network request is released at once, even when the stop itself has to be queued.
      this.wifiStateManager.noLongerRequireWifi();
      if (this.serviceConnected) {
        this.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WIFI_AP_LIST_STOP_RECEIVED);
        // The stop is sent for the sender of this message, which need not be the stored
        // peerNodeId.
        sendStopWifiApList(paramMessageEvent.getSourceNodeId());
      } else {
        this.messageQueue.add(paramMessageEvent);
        doBindService();
      }
    } else if (WifiApListApi.MESSAGE_PATH_SUPPORTED_REQUEST.equals(paramMessageEvent.getPath())) {
      GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder)
        WifiApListSupportedResponseMessage$Payload.DEFAULT_INSTANCE.createBuilder();
      // Support queries are answered right away, without the Settings binding.
      boolean isWifiApListRpcEnabled = isWifiApListRpcEnabled();
      builder.copyOnWrite();
      WifiApListSupportedResponseMessage$Payload payload = (WifiApListSupportedResponseMessage$Payload)
        builder.instance;
      payload.bitField0_ |= 1;
      payload.supported_ = isWifiApListRpcEnabled;
      WifiApListSupportedResponseMessage$Payload payload2 = (WifiApListSupportedResponseMessage$Payload)
        builder.build();
      WifiSettingsListenerV2$MessageApiSender.sendAsync(paramMessageEvent.getSourceNodeId(),
        WifiApListApi.MESSAGE_PATH_SUPPORTED_RESPONSE, payload2.toByteArray());
    } else if (Constants.PATH_WIFI_REQUEST_CANCELLED.equals(paramMessageEvent.getPath())) {
      this.broadcastSender.sendBroadcast(
        new Intent("com.google.android.clockwork.settings.REQUEST_WIFI_PASSWORD_DONE"));
    }
    else if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
      Log.d("WifiSettings.Listener", new StringBuilder(String.valueOf(paramMessageEvent.getPath()).length() + 44).append("Unrecognized messageEvent with action: ")
        .append(paramMessageEvent.getPath()).toString());
  }

  /**
   * Both the GKeys flag and the local feature flag must be on; the feature flag is not consulted
   * when the GKey is off.
   */
  public final boolean isWifiApListRpcEnabled() {
    boolean bool = false;
    if (((Boolean) GKeys.WIFI_UPDATES_FEATURE.retrieve()).booleanValue()) {
      FeatureFlags featureflags = this.featureFlags;
      if (featureflags.isWifiApListRpcEnabled())
        bool = true;
    }
    return bool;
  }

  /**
   * Clears needWifiApList and cancels the timeout alarm under the lock, then sends code 17 to
   * Settings. With the feature off or Settings unbound, nothing changes and any armed alarm stays
   * set.
   */
  final void sendStopWifiApList(String paramString) {
    if (!isWifiApListRpcEnabled()) {
      Log.w("WifiSettings.Listener", "Wi-Fi access point list RPC feature is disabled.  Ignoring start request");
    } else if (!this.serviceConnected) {
      Log.w("WifiSettings.Listener", "Unable to send stop Wi-Fi access point list message. The service is not connected.");
    } else {
      synchronized (this.lock) {
        this.needWifiApList = false;
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
          Log.d("WifiSettings.Listener", "Canceling Wi-Fi access point list timeout");
        this.alarmManager.cancel(this.stopWifiApListIntent);
      }
      Message localMessage = Message.obtain(null, 17);
      Bundle localBundle = new Bundle();
      localBundle.putString("requester_node_id", paramString);
      localMessage.setData(localBundle);
      localMessage.replyTo = this.messenger;
      sendMessage(localMessage);
    }
  }

  /**
   * The request is counted before it is sent, so a fast reply cannot decrement first, and a failed
   * send undoes the count. Callers check serviceConnected first, and service is assigned before
   * that flag is set.
   */
  final void sendMessage(Message paramMessage) {
    try {
      if ((paramMessage.what != 16) && (paramMessage.what != 17))
        this.numOfWorkInProgress.incrementAndGet();
      this.service.send(paramMessage);
    } catch (RemoteException localRemoteException) {
      if ((paramMessage.what != 16) && (paramMessage.what != 17))
        this.numOfWorkInProgress.decrementAndGet();
      Log.e("WifiSettings.Listener", "failed to communicate with Settings app", localRemoteException);
    }
  }

  /**
   * Binding is asynchronous: bindService returns before onServiceConnected runs and replays the
   * queue. A call while a bind is still pending binds again with the same ServiceConnection.
   */
  final void doBindService() {
    if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
      Log.d("WifiSettings.Listener", "doBindService mServiceConnected: "
        + this.serviceConnected);
    if (!this.serviceConnected) {
      WifiSettingsListenerV2$Settings settings = this.settings;
      // callbacks must be set before bindService, because the connection reads it on connect.
      settings.callbacks = this.connectionCallbacks;
      settings.context.bindService(SettingsIntents.getChangeWifiStateIntent(),
        settings.connection, Context.BIND_AUTO_CREATE);
    }
  }

  /**
   * Peer connections and disconnections are only logged; pending requests and peerNodeId are left
   * unchanged.
   */
  public final void onPeerConnected(Node paramNode) {
    if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG)) {
      String str = String.valueOf(paramNode.getId());
      if (str.length() != 0)
        Log.d("WifiSettings.Listener", "onPeerConnected: ".concat(str));
      else
        Log.d("WifiSettings.Listener", new String("onPeerConnected: "));
    }
  }

  public final void onPeerDisconnected(Node paramNode) {
    if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG)) {
      String str = String.valueOf(paramNode.getId());
      if (str.length() != 0)
        Log.d("WifiSettings.Listener", "onPeerDisconnected: ".concat(str));
      else
        Log.d("WifiSettings.Listener", new String("onPeerDisconnected: "));
    }
  }
}
