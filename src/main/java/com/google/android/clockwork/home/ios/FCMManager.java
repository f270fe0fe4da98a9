/*
 * Relays FCM-related traffic between the paired phone and this device over the Wearable APIs. Data
 * events on the APNS token path bind to the Play services FCM service and deliver the token
 * through a one-shot FcmServiceConnection that unbinds itself after the call. Messages on the
 * reconnect path send an upstream message to wake the messaging connection. That send goes either
 * through an Rpc request or through an ordered broadcast, depending on which package serves
 * instance ids. The constructor and the peer callbacks keep peerNode, the single connected
 * non-cloud node, guarded by lock.
 */
package com.google.android.clockwork.home.ios;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.gcm.wearable.ApnsTokenData;
import com.google.android.gms.gcm.wearable.IWearableFcmClient;
import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.Rpc;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.io.IOException;
import java.security.KeyPair;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.gcm.wearable.IWearableFcmClient$Stub$Proxy;

import com.google.android.gms.wearable.Wearable;

/**
 * {@link FCMManager} relays APNS tokens and FCM reconnect requests for the ALT data connection.
 */
public final class FCMManager implements SingleDataEventListener, MessageApi.MessageListener,
    NodeApi.NodeListener {
  /**
   * Data item path where the apns token resides.
   */
  public static final String APNS_TOKEN_DATA_ITEM_PATH =
      WearableHostUtil.pathWithFeature("fcm", "/apns_token");
  private static final String LOG_TAG = "AltFCMManager";
  /**
   * Shared across instances; incrementAndGet makes the first message id "1", and the atomic
   * counter keeps ids distinct when messages arrive on different threads.
   */
  private static AtomicInteger msgId = new AtomicInteger(0);
  private static final String PATH_FCM_RECONNECT =
      WearableHostUtil.pathWithFeature("fcm", "/reconnect");

  /**
   * Lazy context supplier for the {@link FCMManager}.
   */
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
        new LazyContextSupplier$InstanceCreator() {
        @Override
        public FCMManager createNewInstance(Context context) {
            return new FCMManager(context);
        }
      },
      LOG_TAG);
  public final Context context;
  /** Synchronization object used to synchronize updates to {@link #peerNode}. */
  public final Object lock = new Object();
  /**
   * Null until a single non-cloud node is found or connects, and reset to null on a non-cloud
   * disconnect; write it only while holding lock.
   */
  public Node peerNode = null;

  FCMManager(Context context) {
    this.context = context;
    // The node lookup is asynchronous, so peerNode stays null until the callback runs, and a peer
    // event handled before it may be overwritten by this result.
    PendingResult<NodeApi.GetConnectedNodesResult> pendingResult =
        Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient());
    WearableHost.setCallback(pendingResult, result -> {
      NodeApi.GetConnectedNodesResult getConnectedNodesResult =
          (NodeApi.GetConnectedNodesResult) result;
      synchronized (lock) {
        if (getConnectedNodesResult.mStatus.isSuccess()) {
          List<Node> nodeList = getConnectedNodesResult.getNodes();
          // Only exactly one connected node is accepted: with none or several, or when the single
          // node is the cloud node, peerNode is left unchanged.
          if (nodeList.size() == 1) {
            if (nodeList.get(0).getId().equals("cloud")) {
              Log.w(LOG_TAG, "Ignoring cloud node");
            } else {
              peerNode = nodeList.get(0);
            }
          } else if (nodeList.size() == 0) {
            Log.w(LOG_TAG, "Unable to get peer node information.");
          } else if (nodeList.size() > 1) {
            Log.w(LOG_TAG, "Too many nodes.");
          }
        } else {
          Log.w(LOG_TAG, "Failed to look up other nodes.");
        }
      }
    });
  }

  @Override
  public void onPeerConnected(Node newPeer) {
    if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
      Log.d(LOG_TAG, "onPeerConnected/ Node id: " + newPeer.getId());
    }
    // Cloud node connection events are not expected in ALT mode
    if (newPeer.getId().equals("cloud")) {
      Log.w(LOG_TAG, "We shouldn't get cloud node connection events in ALT mode.  Ignoring");
    } else {
      synchronized (lock) {
        this.peerNode = newPeer;
      }
    }
  }

  @Override
  public void onPeerDisconnected(Node oldPeer) {
    if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
      Log.d(LOG_TAG, "onPeerDisconnected/ Node id: " + oldPeer.getId());
    }
    // Cloud node disconnection events are not expected in ALT mode
    if (oldPeer.getId().equals("cloud")) {
      Log.w(LOG_TAG, "We shouldn't get cloud node disconnection events in ALT mode.  Ignoring");
    } else {
      // Any non-cloud disconnect clears peerNode, even if its id differs from the stored node.
      synchronized (lock) {
        this.peerNode = null;
      }
    }
  }

  @Override
  public void onMessageReceived(MessageEvent messageEvent) {
    if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
      Log.d(LOG_TAG, "onMessageReceived messageEvent: " + messageEvent);
    }
    // Only the reconnect path triggers the upstream send; every failure inside it surfaces as an
    // IOException caught below, so the message is dropped with a debug log and no retry.
    if (PATH_FCM_RECONNECT.equals(messageEvent.getPath())) {
      GoogleCloudMessaging fcm = GoogleCloudMessaging.getInstance(context);
      try {
          // Sends an upstream message to tickle the GCM connection.
          String id = Integer.toString(msgId.incrementAndGet());
          Bundle bundle = new Bundle();
          // Without a package that serves instance ids nothing can be sent, so the attempt ends as
          // SERVICE_NOT_AVAILABLE.
          String iidPackage = Rpc.findIidPackage(fcm.context);
          if (iidPackage == null) {
              throw new IOException("SERVICE_NOT_AVAILABLE");
          }
          Intent intent = new Intent("com.google.android.gcm.intent.SEND");
          intent.putExtras(bundle);
          fcm.attachAppIntent(intent);
          intent.setPackage(iidPackage);
          intent.putExtra("google.to", "wear@google.com");
          intent.putExtra("google.message_id", id);
          intent.putExtra("google.ttl", Long.toString(0));
          int length = "wear@google.com".indexOf(64);
          String substring = (0 >= length)
              ? "wear@google.com" : "wear@google.com".substring(0, length);
          InstanceID.getInstance(fcm.context);
          intent.putExtra("google.from", InstanceID.tokenStore.getToken("", substring, "GCM"));
          // When the id service is the .gsf package, the request goes synchronously through Rpc
          // and its reply is checked; otherwise the intent is sent as an ordered broadcast guarded
          // by the gtalk service permission, and no reply is checked.
          if (iidPackage.contains(".gsf")) {
              Bundle responseBundle = new Bundle();
              Set<String> keys = bundle.keySet();
              Iterator<String> iterator = keys.iterator();
              while (iterator.hasNext()) {
                  String key = iterator.next();
                  Object o = bundle.get(key);
                  if (o instanceof String) {
                      responseBundle.putString("gcm." + key, (String) o);
                  }
              }
              responseBundle.putString("google.to", "wear@google.com");
              responseBundle.putString("google.message_id", id);
              InstanceID instance = InstanceID.getInstance(fcm.context);
              responseBundle.putString("scope", "upstream");
              responseBundle.putString("sender", "GCM");
              String subtype;
              // An empty instance subtype falls back to "GCM" for the subscription fields.
              if (!"".equals(instance.subtype)) {
                  subtype = instance.subtype;
              } else {
                  subtype = "GCM";
              }
              if (!responseBundle.containsKey("legacy.register")) {
                  responseBundle.putString("subscription", "GCM");
                  responseBundle.putString("subtype", subtype);
                  responseBundle.putString("X-subscription", "GCM");
                  responseBundle.putString("X-subtype", subtype);
              }
              Rpc rpc = InstanceID.rpc;
              // The key pair is cached on the instance: loaded from the token store on first use,
              // and created with the current time as timestamp only when none was stored.
              if (instance.keyPair == null) {
                  instance.keyPair = InstanceID.tokenStore.loadKeyPair(instance.subtype);
              }
              if (instance.keyPair == null) {
                  instance.timestamp = System.currentTimeMillis();
                  instance.keyPair = InstanceID.tokenStore.createKeyPair(instance.subtype, instance.timestamp);
              }
              KeyPair keyPair = instance.keyPair;
              Intent response = rpc.sendRequest(responseBundle, keyPair);
              // Retry once if the reply only carries a messenger.
              if (response != null && response.hasExtra("google.messenger")) {
                  response = rpc.sendRequest(responseBundle, keyPair);
                  // A second messenger-only reply is treated the same as no reply.
                  if (response != null && response.hasExtra("google.messenger")) {
                      response = null;
                  }
              }
              if (response == null) {
                  throw new IOException("SERVICE_NOT_AVAILABLE");
              }
              String registrationId = response.getStringExtra("registration_id");
              // A reply counts as success when it carries either registration_id or unregistered;
              // with neither, its error extra becomes the exception message, or
              // SERVICE_NOT_AVAILABLE when that extra is absent.
              String token = registrationId == null
                  ? response.getStringExtra("unregistered") : registrationId;
              response.getLongExtra("Retry-After", 0L);
              if (token == null) {
                  String error = response.getStringExtra("error");
                  if (error != null) {
                      throw new IOException(error);
                  }
                  Log.w("InstanceID/Rpc", "Unexpected response from GCM " + response.getExtras(),
                      new Throwable());
                  throw new IOException("SERVICE_NOT_AVAILABLE");
              }
          } else {
              // Uses the intent built above with its target, message id, ttl and sender extras.
              fcm.context.sendOrderedBroadcast(intent, "com.google.android.gtalkservice.permission.GTALK_SERVICE");
          }
          // Logged for both branches, though the broadcast branch has only dispatched the intent,
          // not confirmed its delivery.
          Log.d(LOG_TAG, "GCM tickle sent.");
      } catch (IOException e) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
          Log.d(LOG_TAG, "Unable to tickle GCM.");
        }
      }
    } else {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "Unrecognized messageEvent with action: " + messageEvent.getPath());
      }
    }
  }

  @Override
  public void onDataChanged(DataEvent dataEvent) {
    String path = dataEvent.getDataItem().getUri().getPath();

    if (!path.equals(APNS_TOKEN_DATA_ITEM_PATH)) {
      Log.w(LOG_TAG, "Unrecognized data item path: " + path);
    } else if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "Got APNS token data item.");
      }
      DataMapItem dataMapItem = DataMapItem.fromDataItem(dataEvent.getDataItem());
      String apnsToken = dataMapItem.getDataMap().getString("apns_token");
      // A changed item without an apns_token key sends nothing; bundle_id, by contrast, may be
      // null and is passed through.
      if (apnsToken == null) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
          Log.d(LOG_TAG, "Got null APNS token.");
        }
      } else {
        String bundleId = dataMapItem.getDataMap().getString("bundle_id");
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
          Log.d(LOG_TAG, "reportApnsTokenChange for token: " + apnsToken
              + " and bundleid: " + bundleId);
        }
        // A fresh connection per event carries this token and unbinds itself after delivery, so
        // overlapping events each bind separately.
        FcmServiceConnection fcmServiceConnection = new FcmServiceConnection(
            this, apnsToken, bundleId);
        Intent intent = new Intent("com.google.android.gms.gcm.WEARABLE")
            .setPackage("com.google.android.gms");
        // On a failed bind the connection is still unbound; no retry follows, and the token from
        // this event is not delivered.
        if (!context.bindService(intent, fcmServiceConnection,
            Context.BIND_AUTO_CREATE)) {
          Log.e(LOG_TAG, "Failed to bind");
          context.unbindService(fcmServiceConnection);
        }
      }
    } else if (dataEvent.getType() == DataEvent.TYPE_DELETED) {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "APNS token data item deleted.");
      }
    } else {
      Log.w(LOG_TAG, "Unknown data event type: " + dataEvent.getType());
    }
  }

  /**
   * {@link FcmServiceConnection} hands the APNS token to the FCM service once bound, then unbinds.
   */
  static final class FcmServiceConnection implements ServiceConnection {
    private final String apnsToken;
    private final String bundleId;
    private final FCMManager fcmManager;

    public FcmServiceConnection(FCMManager fcmManager, String apnsToken, String bundleId) {
      this.fcmManager = fcmManager;
      this.apnsToken = apnsToken;
      this.bundleId = bundleId;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      IWearableFcmClient wearableFcmClient = null;
      if (binder != null) {
        // A binder from the same process returns its local IWearableFcmClient directly; otherwise
        // the calls go through a proxy that marshals them across the binder.
        IInterface localInterface =
            binder.queryLocalInterface("com.google.android.gms.gcm.wearable.IWearableFcmClient");
        if (localInterface instanceof IWearableFcmClient) {
          wearableFcmClient = (IWearableFcmClient) localInterface;
        } else {
          wearableFcmClient = new IWearableFcmClient$Stub$Proxy(binder);
        }
      }

      try {
        // Delivers the token once; whether the call succeeds or throws RemoteException, the
        // service is unbound afterward, so each connection serves a single token.
        wearableFcmClient.onApnsToken(new ApnsTokenData(apnsToken, bundleId));
      } catch (RemoteException e) {
        Log.e(LOG_TAG, "Failed to call method", e);
      }
      fcmManager.context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Unbinding here stops the system from reconnecting this connection when the service
      // restarts.
      fcmManager.context.unbindService(this);
    }
  }
}
