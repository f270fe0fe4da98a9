/*
 * Bridges Wearable messages from another node to a local settings service reached through a
 * Messenger binding. An add-network message stores its payload in fields. It is then sent to the
 * service at once if connected; otherwise the event is queued and a bind is started, and
 * onServiceConnected replays the queue. Replies arrive at IncomingHandler, which uses
 * messageQueue, numOfWorkInProgress and serviceConnected to decide when to unbind. Separately, the
 * broadcast receiver publishes Wi-Fi availability as an urgent data item whenever the state
 * settles to enabled or disabled.
 */
package com.google.android.clockwork.home.wifi;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.api.common.wifi.AddNetworkPayload;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;


import com.google.android.gms.wearable.Wearable;

/**
 * Listens to messages sent over the Wear OS message channel.
 */
public final class WifiSettingsListener implements MessageApi.MessageListener,
    NodeApi.NodeListener, SingleDataEventListener {

  private static final String TAG = "WifiSettings.Listener";

  public final Context context;

  public final WifiManager wifiManager;

  public final IntentFilter filter;

  /**
   * ssid, security, key and hiddenNetwork hold only the latest payload. They are read at send
   * time, and each replayed event re-parses its own payload first, so a queued request sends its
   * own values.
   */
  private String ssid;

  private int security;

  private String key;

  private boolean hiddenNetwork;

  /**
   * Used by the service to send message to the client.
   */
  public final Messenger messenger = new Messenger(new WifiSettingsListener$IncomingHandler(this));

  public final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        int prevState = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        // Broadcasts that do not change the state are ignored.
        if (wifiState != prevState) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "prevState: " + prevState);
          }
          // Transitional states such as enabling or disabling are not published.
          if (WifiManager.WIFI_STATE_ENABLED == wifiState || WifiManager.WIFI_STATE_DISABLED == wifiState) {
            // Publishes the current wifi status as a data item.
            PutDataMapRequest request =
                PutDataMapRequest.create(Constants.PATH_WIFI_CONNECTION_STATUS).setUrgent();
            DataMap dataMap = request.getDataMap();
            // The current time makes every publication's content distinct, even when the status
            // itself repeats.
            dataMap.putLong("wifi_status_timestamp", System.currentTimeMillis());
            // Without a WifiManager only the availability flag is published; the connection status
            // key is omitted.
            if (wifiManager == null) {
              dataMap.putBoolean("wifi_availability", false);
            } else {
              dataMap.putBoolean("wifi_availability", true);
              dataMap.putBoolean("wifi_connection_status", wifiManager.isWifiEnabled());
            }
            WearableHost.setCallback(
                Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request.asPutDataRequest()),
                new ResultCallback() {
                  @Override
                  public void onResult(Result result) {
                    // The result is only logged; a failed put is not retried.
                    if (((DataApi.DataItemResult) result).mStatus.isSuccess()) {
                      Log.d(TAG, "Successfully set data item: "
                          + Constants.PATH_WIFI_CONNECTION_STATUS);
                    } else {
                      Log.d(TAG, "Fail to set data item: "
                          + Constants.PATH_WIFI_CONNECTION_STATUS);
                    }
                  }
                });
          }
        }
      }
    }
  };

  /**
   * Message queue to keep all messages received while the service is not connected.
   */
  public final ConcurrentLinkedQueue<MessageEvent> messageQueue = new ConcurrentLinkedQueue<>();
  /**
   * Counts requests sent to the service that have not been answered. It goes up in sendMessage and
   * comes down in IncomingHandler, or in sendMessage when the send throws.
   */
  public final AtomicInteger numOfWorkInProgress = new AtomicInteger(0);

  /**
   * Service connection.
   */
  public final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "onServiceConnected className: " + className);
      }
      // Set before serviceConnected becomes true so that replayed sends see a non-null messenger.
      WifiSettingsListener.this.service = new Messenger(service);
      // Takes the same lock as onMessageReceived, so new events cannot interleave with the replay.
      // Each replayed call re-enters the lock, sees serviceConnected true and sends instead of
      // re-queueing.
      synchronized (WifiSettingsListener.this) {
        serviceConnected = true;
        while (!messageQueue.isEmpty()) {
          onMessageReceived(messageQueue.poll());
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "onServiceDisconnected className: " + className);
      }
      WifiSettingsListener.this.service = null;
      // Queued events stay in the queue; the next incoming event binds again, and the new
      // connection replays them.
      serviceConnected = false;
    }
  };

  public volatile Messenger service;

  public volatile boolean serviceConnected;

  /**
   * Reference to the context which will be bound to the sending service.
   */
  public WifiSettingsListener(Context context) {
    this.context = context;

    // May be null on a device without Wi-Fi, a case the receiver handles.
    wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    filter = new IntentFilter();
    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    filter.addAction("com.google.android.clockwork.wifi.ui_status_broadcast");
  }

  /**
   * Forwards add network requests to the settings service, binding to it first if needed, and
   * broadcasts when a password request was cancelled.
   */
  @Override
  public synchronized void onMessageReceived(MessageEvent messageEvent) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onMessageReceived messageEvent: " + messageEvent);
    }

    if (Constants.PATH_WIFI_ADD_NETWORK.equals(messageEvent.getPath())) {
      AddNetworkPayload payload = AddNetworkPayload.fromByteArray(messageEvent.getData());
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "dataMap = " + payload);
      }
      ssid = payload.getSsid();
      // The payload's security value is shifted down by one; for example, a type whose value is 2
      // is sent as 1.
      security = payload.getSecurityType().value - 1;
      key = payload.getKey();
      hiddenNetwork = payload.getHidden();

      if (serviceConnected) {
        // The source node id becomes the reply's routing key, "requester_node_id".
        sendAddNetworkMessage(messageEvent.getSourceNodeId());
      } else {
        // The whole event is queued, not the parsed fields, so the replay can parse it again.
        messageQueue.add(messageEvent);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "doBindService mServiceConnected: " + serviceConnected);
        }
        if (!serviceConnected) {
          Intent intent = SettingsIntents.getChangeWifiStateIntent();
          // Binding completes asynchronously in onServiceConnected.
          context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
      }
    } else if (Constants.PATH_WIFI_REQUEST_CANCELLED.equals(messageEvent.getPath())) {
      Intent intent =
          new Intent("com.google.android.clockwork.settings.REQUEST_WIFI_PASSWORD_DONE");
      // Sends the same broadcast as a successful add in IncomingHandler, so listeners see a cancel
      // as completion of the password request.
      context.sendBroadcast(intent);
    } else if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Unrecognized messageEvent with action: " + messageEvent.getPath());
    }
  }

  /**
   * Sends a message with a {@link Messenger#send} method call.
   */
  /* Package */ void sendMessage(Message msg) {
    try {
      // The increment comes before the send so a reply handled on another thread cannot decrement
      // first; a RemoteException undoes it.
      numOfWorkInProgress.incrementAndGet();
      service.send(msg);
    } catch (RemoteException e) {
      numOfWorkInProgress.decrementAndGet();
      e.printStackTrace();
    }
  }

  /**
   * Sends the add network request to the bound settings service.
   */
  private void sendAddNetworkMessage(String requesterNodeId) {
    // If the service is not ready, only log a warning.
    if (!serviceConnected) {
      Log.w(TAG, "Unable to send message. The service is not connected.");
    } else {
      Message msg = Message.obtain();
      // Add network request.
      msg.what = 1;
      Bundle param = new Bundle();
      param.putString("SSID", ssid);
      param.putInt("SECURITY", security);
      param.putString("KEY", key);
      param.putBoolean("HIDDEN_NETWORK", hiddenNetwork);
      param.putString("requester_node_id", requesterNodeId);
      msg.setData(param);
      // Directs the service's reply to IncomingHandler through this listener's messenger.
      msg.replyTo = messenger;
      sendMessage(msg);
    }
  }

  @Override
  public void onDataChanged(DataEvent dataEvent) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onDataChanged: " + dataEvent.getDataItem().getUri());
    }
  }

  @Override
  public void onPeerConnected(Node peer) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onPeerConnected: " + peer.getId());
    }
  }

  @Override
  public void onPeerDisconnected(Node peer) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onPeerDisconnected: " + peer.getId());
    }
  }
}
