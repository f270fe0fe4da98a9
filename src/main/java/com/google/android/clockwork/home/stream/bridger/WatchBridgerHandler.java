/*
 * Runs the notification bridger's work on one looper thread: it receives Wearable data events,
 * bridged actions, full-sync requests, flush requests and wake lock releases as typed messages.
 * The instrumented callback switches on the message kind and changes the state of the
 * WatchNotificationBridger reached through the listener. A data-item change or delete adds or
 * cancels a bridged stream item, and a bridge-mode or dismissal change updates the matching cache.
 * A full sync rebuilds the bridged item records from every data item under the notification
 * prefix. sendMessageWithWakeLock keeps a wake lock from the time a message is posted until a
 * RELEASE_WAKELOCK posted right after it runs.
 */
package com.google.android.clockwork.home.stream.bridger;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.logging.InstrumentedHandler$Callback;
import com.google.android.clockwork.common.logging.InstrumentedHandler$HandlerFactory;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$BridgeModeConstants;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.stream.bridger.converter.DataMapToStreamItemConverter;
import com.google.android.clockwork.home.tmp.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.home.tmp.common.stream.RemoteIntent;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.ManagedDismissalDecoratorForStreamFilterer;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.ManagedDismissalListener;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer$ChangedListener;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/**
 * Public fields are read directly by DumpTask and by the message callback.
 */
public final class WatchBridgerHandler {
  public final InstrumentedHandler handler;
  public final WatchNotificationBridger.MyHandlerListener listener;
  public final InstrumentedWakeLock wakeLock;

  /**
   * The callback reads fields through listener and WatchBridgerHandler.this when each message
   * runs, so wakeLock being assigned after the handler is built does not matter to it.
   */
  public WatchBridgerHandler(
      WatchNotificationBridger.MyHandlerListener listener,
      Looper looper,
      InstrumentedWakeLock wakeLock,
      MonotoneClock clock) {
    this.listener = listener;
    // Every Handler the factory builds runs on the given looper, so messages are handled one at a
    // time, in posting order, on that looper's thread.
    InstrumentedHandler$HandlerFactory handlerFactory =
        callback -> new Handler(looper, callback);
    this.handler =
        new InstrumentedHandler(
            WatchBridgerHandler$BridgerMessage.class,
            handlerFactory,
            clock,
            new InstrumentedHandler$Callback() {

              // The object o is the message's payload; its expected type depends on the message
              // kind, and each case casts it without a check.
              @Override
              public boolean handleMessage(Object messageObject, Object o) {
                WatchBridgerHandler$BridgerMessage message =
                    (WatchBridgerHandler$BridgerMessage) messageObject;
                // Stays false only for message kinds without a case; every case shown sets it to
                // true.
                boolean callbackProcessed = false;
                switch (message) {
                  case ON_BRIDGE_MODE_DATA_CHANGED:
                    {
                      callbackProcessed = true;
                      DataEvent event = (DataEvent) o;
                      WatchNotificationBridger bridger = listener.bridger;
                      // While a full sync is pending the event is logged to the timeline and
                      // dropped; the full sync reads the current data items itself.
                      if (bridger.itemsController.fullSyncPending) {
                        bridger.timeline.add(
                            StreamTimelineEventType
                                .BRIDGER_IGNORE_BRIDGE_MODE_DATA_EVENT_FULL_SYNC_PENDING,
                            event.getDataItem().getUri().toString());
                        break;
                      }
                      String path = event.getDataItem().getUri().getPath();
                      if (path.startsWith(
                          NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM)) {
                        BridgeModeReader bridgeModeReader = bridger.bridgeModeReader;
                        synchronized (bridgeModeReader.lock) {
                          // When the local node id is not known yet, the reader is initialized and
                          // this event is not applied.
                          if (bridgeModeReader.localNodeId == null) {
                            bridgeModeReader.initialize();
                            break;
                          }
                        }
                        synchronized (bridgeModeReader.lock) {
                          // Only bridge mode items written by this node are relevant.
                          if (!event
                              .getDataItem()
                              .getUri()
                              .getHost()
                              .equals(bridgeModeReader.localNodeId)) {
                            break;
                          }
                        }
                        // A changed item is converted to the wrapper type and handed to the
                        // reader; a deleted item clears the cached state of its package.
                        if (event.getType() == DataEvent.TYPE_CHANGED) {
                          bridgeModeReader.onBridgeModeDataItemReceived(
                              bridgeModeReader.dataApiReader.gmsDataItemToWrapperDataItem(
                                  event.getDataItem()));
                          break;
                        }
                        // Any event type other than changed or deleted throws here, on the handler
                        // thread.
                        if (event.getType() != DataEvent.TYPE_DELETED) {
                          throw new IllegalArgumentException("Unrecognized data event type");
                        }
                        String packageName =
                            BridgeModeReader.getBridgeModeDataItemPackageName(
                                event.getDataItem().getUri());
                        synchronized (bridgeModeReader.lock) {
                          // Both cached values for the package are removed under one lock, so
                          // readers of those maps do not see only one of them gone.
                          bridgeModeReader.packageNameToBridgingEnabledStatus.remove(packageName);
                          bridgeModeReader.packageNameToBridgingExcludedTags.remove(packageName);
                        }
                        break;
                      }
                      if (path.startsWith(
                          NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM)) {
                        DismissalManager dismissalManager = bridger.dismissalManager;
                        synchronized (dismissalManager.lock) {
                          // A deleted dismissal item removes the record keyed by the URI authority
                          // from its package's map, and drops the package entry once its map is
                          // empty, so no package is left with an empty map.
                          if (event.getType() == DataEvent.TYPE_DELETED) {
                            Uri uri = event.getDataItem().getUri();
                            String authority = uri.getAuthority();
                            String packageName =
                                DismissalManager.getDismissalDataItemPackageName(uri);
                            Map dismissalRecords =
                                (Map) dismissalManager.packageNameToDismissalRecords.get(packageName);
                            if (dismissalRecords != null) {
                              dismissalRecords.remove(authority);
                              if (dismissalRecords.size() == 0) {
                                dismissalManager.packageNameToDismissalRecords.remove(packageName);
                              }
                            }
                            break;
                          }
                          if (event.getType() != DataEvent.TYPE_CHANGED) {
                            throw new IllegalArgumentException("Unrecognized data event type");
                          }
                          // A changed dismissal item refreshes the cache, then tells the stream
                          // filterer's changed listener, if one is registered, while both locks
                          // are held.
                          dismissalManager.updateCache(
                              dismissalManager.dataApiReader.gmsDataItemToWrapperDataItem(
                                  event.getDataItem()));
                          DismissalManager.getDismissalDataItemPackageName(
                              event.getDataItem().getUri());
                          ManagedDismissalListener
                              dismissalListener = dismissalManager.listener;
                          if (dismissalListener != null) {
                            ManagedDismissalDecoratorForStreamFilterer filterer =
                                dismissalListener.filterer;
                            synchronized (filterer.lock) {
                              StreamFilterer$ChangedListener changedListener =
                                  filterer.changedListener;
                              if (changedListener != null) {
                                changedListener.onStreamFiltererChanged();
                              }
                            }
                          }
                        }
                      }
                      break;
                    }
                  case ON_BRIDGED_ITEM_DATA_CHANGED:
                    {
                      callbackProcessed = true;
                      DataEvent event = (DataEvent) o;
                      if (event.getType() == DataEvent.TYPE_CHANGED) {
                        WatchNotificationBridger bridger = listener.bridger;
                        WatchBridgedItemsController itemsController = bridger.itemsController;
                        String localNode = bridger.localNode;
                        DataItem dataItem = event.getDataItem();
                        // Records the payload size as a log2 bucket rounded down; for example a
                        // 1500-byte item lands in bucket 10, since 1024 <= 1500 < 2048.
                        itemsController.cwEventLogger.incrementHistogram(
                            HistogramCounter.WEAR_STREAM_DATA_ITEM_SIZE,
                            IntMath.log2(dataItem.getData().length, RoundingMode.FLOOR), 1);
                        // The size is logged before the pending check, so it counts even events
                        // that are then dropped.
                        if (itemsController.fullSyncPending) {
                          itemsController.timeline.add(
                              StreamTimelineEventType
                                  .BRIDGER_IGNORE_DATA_ITEM_CHANGE_EVENT_FULL_SYNC_PENDING,
                              dataItem.getUri().toString());
                          break;
                        }
                        SimpleDataMap dataMap = SimpleDataMap.fromByteArray(dataItem.getData());
                        // Both values read as -1 when their keys are missing, and they go with the
                        // URI into the remote id.
                        long firstValue = dataMap.getLong("R_c,0", -1L);
                        long secondValue = dataMap.getLong("R_c", -1L);
                        RemoteStreamItemId id =
                            DataMapToStreamItemConverter.makeRemoteStreamItemId(
                                dataItem.getUri(), firstValue, secondValue);
                        itemsController.timeline.add(
                            StreamTimelineEventType.BRIDGER_ON_DATA_ITEM_CHANGED, id.toString());
                        // The last argument is false here and true when posting from a full sync.
                        itemsController.postBridgedNotificationForDataItem(
                            localNode,
                            id,
                            itemsController.dataApiReader.gmsDataItemToWrapperDataItem(dataItem),
                            false);
                        break;
                      }
                      if (event.getType() != DataEvent.TYPE_DELETED) {
                        throw new IllegalArgumentException("Unrecognized data event type");
                      }
                      WatchNotificationBridger bridger = listener.bridger;
                      WatchBridgedItemsController itemsController = bridger.itemsController;
                      String localNode = bridger.localNode;
                      Uri uri = event.getDataItem().getUri();
                      // Delete events that arrive while a full sync is pending are logged and
                      // ignored, the same as change events.
                      if (itemsController.fullSyncPending) {
                        itemsController.timeline.add(
                            StreamTimelineEventType.BRIDGER_IGNORE_DELETE_EVENT_FULL_SYNC_PENDING,
                            uri.toString());
                        break;
                      }
                      RemoteStreamItemId id =
                          DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(uri);
                      BridgerRecords records = itemsController.records;
                      // Only remote items that have a local stream item are cancelled; an unknown
                      // remote id is logged and skipped.
                      StreamItemIdAndRevision localId = records.getLocalStreamItemIdFromRemote(id);
                      if (localId == null) {
                        LogUtil.logDOrNotUser(
                            "WBridgedItemsController",
                            "  skipping cancel of unknown remote notification %s",
                            id);
                        itemsController.timeline.add(
                            StreamTimelineEventType
                                .BRIDGER_IGNORE_DATA_ITEM_DELETE_EVENT_UNKNOWN_REMOTE_NOTIFICATION,
                            id.toString());
                        break;
                      }
                      // The cancel is recorded as in flight before the mapping is removed and the
                      // local item cancelled; DumpTask counts these as pending remote removes.
                      records.inFlightRemoteStreamItemCancels.add(
                          new BridgerRecords.InFlightRemoteStreamItemCancel(localId));
                      records.removeItem(id);
                      itemsController.timeline.add(
                          StreamTimelineEventType.BRIDGER_ON_DATA_ITEM_DELETED, id.toString());
                      itemsController.cwEventLogger.incrementCounter(
                          Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_REMOVE);
                      itemsController.streamInteractions.cancel(
                          localId.toStreamItemId(), "remote cancel");
                      // Flushes right after the cancel so the stream change is applied while this
                      // message is handled.
                      itemsController.flushStreamChanges(localNode);
                      break;
                    }
                  case SEND_BRIDGED_ACTION:
                    {
                      WatchBridgerHandler$SendBridgedActionData sendBridgedActionData =
                          (WatchBridgerHandler$SendBridgedActionData) o;
                      RemoteStreamItemId remoteStreamItemId =
                          sendBridgedActionData.remoteStreamItemId;
                      String intentId = sendBridgedActionData.intentId;
                      int actionIndex = sendBridgedActionData.actionIndex;
                      boolean isWearableAction = sendBridgedActionData.isWearableAction;
                      DataMap remoteInputResults = sendBridgedActionData.remoteInputResults;
                      RemoteIntent remoteIntent = sendBridgedActionData.remoteIntent;
                      WatchNotificationBridger bridger = listener.bridger;
                      BridgerRemoteIntents bridgerRemoteIntents = bridger.bridgerRemoteIntents;
                      Intent remoteIntentRpcIntent = bridger.remoteIntentRpcIntent;
                      // Local delivery is tried only when the action carries a remote intent;
                      // without one the RPC below is always sent.
                      if (remoteIntent != null) {
                        String packageName = remoteStreamItemId.itemId.packageName;
                        String whitelistString =
                            (String) GKeys.REMOTE_INTENT_PREVIEW_WHITELIST.retrieve();
                        boolean whitelisted;
                        // The whitelist flag is a comma-separated list of sender package names,
                        // for example "a.b,c.d" gives the set {a.b, c.d}; the check uses the
                        // package of the remote item, not the intent's target package.
                        synchronized (bridgerRemoteIntents.lock) {
                          // The parsed whitelist is cached until the flag value changes.
                          if (!whitelistString.equals(
                              bridgerRemoteIntents.senderPackageWhitelistString)) {
                            bridgerRemoteIntents.senderPackageWhitelistString = whitelistString;
                            bridgerRemoteIntents.senderPackageWhitelist =
                                Sets.newHashSet(whitelistString.split(","));
                          }
                          whitelisted =
                              bridgerRemoteIntents.senderPackageWhitelist.contains(packageName);
                        }
                        if (!whitelisted) {
                          Log.i(
                              "BridgerRemoteIntents",
                              "Ignoring remote intent from non-whitelisted package: "
                                  + packageName);
                        } else {
                          Intent intent =
                              new Intent(remoteIntent.action).setPackage(remoteIntent.packageName);
                          // An intent whose extras set is_bridged_content_intent skips local
                          // delivery and goes to the RPC.
                          if (remoteIntent.extras == null
                              || !remoteIntent.extras.getBoolean(
                                  "is_bridged_content_intent", false)) {
                            Bundle extras = remoteIntent.extras;
                            if (extras != null) {
                              intent.putExtras(extras);
                            }
                            // The receiving component sees the sender as an extra, after the
                            // remote extras are copied, so this value replaces any same-named
                            // remote extra.
                            intent.putExtra(
                                "com.google.android.wearable.preview.extra.SENDER_PACKAGE_NAME",
                                packageName);
                            int type = remoteIntent.type;
                            // Types: 1 broadcast, 2 activity, 3 service.
                            if (type == 1 || type == 2 || type == 3) {
                              List<ResolveInfo> resolveInfos;
                              // Type 2 queries activities, type 3 services and type 1 broadcast
                              // receivers; Android fills activityInfo for activities and receivers
                              // and serviceInfo for services.
                              if (type == 2) {
                                resolveInfos =
                                    bridgerRemoteIntents
                                        .context
                                        .getPackageManager()
                                        .queryIntentActivities(intent, 0);
                              } else if (type == 3) {
                                resolveInfos =
                                    bridgerRemoteIntents
                                        .context
                                        .getPackageManager()
                                        .queryIntentServices(intent, 0);
                              } else {
                                resolveInfos =
                                    bridgerRemoteIntents
                                        .context
                                        .getPackageManager()
                                        .queryBroadcastReceivers(intent, 0);
                              }
                              // Only components protected by the remote intent permission may
                              // receive it.
                              ComponentName component = null;
                              // The first resolved entry that declares the permission is used;
                              // later matches are ignored.
                              if (resolveInfos != null) {
                                for (ResolveInfo info : resolveInfos) {
                                  if (info.activityInfo != null
                                      && "com.google.android.wearable.preview.permission.SEND_REMOTE_INTENT"
                                          .equals(info.activityInfo.permission)) {
                                    component =
                                        new ComponentName(
                                            info.activityInfo.packageName, info.activityInfo.name);
                                    break;
                                  }
                                  if (info.serviceInfo != null
                                      && "com.google.android.wearable.preview.permission.SEND_REMOTE_INTENT"
                                          .equals(info.serviceInfo.permission)) {
                                    component =
                                        new ComponentName(
                                            info.serviceInfo.packageName, info.serviceInfo.name);
                                    break;
                                  }
                                }
                              }
                              if (component != null) {
                                intent.setComponent(component);
                                if (remoteIntent.type == 2) {
                                  if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                    Log.d(
                                        "BridgerRemoteIntents",
                                        "Sending remote intent locally to activity "
                                            + component
                                            + " from "
                                            + packageName);
                                  }
                                  // The sender's flags are kept and FLAG_ACTIVITY_NEW_TASK is
                                  // added, which Android requires to start an activity from a
                                  // context that is not an Activity.
                                  intent.setFlags(
                                      remoteIntent.flags | Intent.FLAG_ACTIVITY_NEW_TASK);
                                  bridgerRemoteIntents.context.startActivity(intent);
                                } else if (remoteIntent.type == 3) {
                                  if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                    Log.d(
                                        "BridgerRemoteIntents",
                                        "Sending remote intent locally to service "
                                            + component
                                            + " from "
                                            + packageName);
                                  }
                                  bridgerRemoteIntents.context.startService(intent);
                                } else {
                                  if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                    Log.d(
                                        "BridgerRemoteIntents",
                                        "Sending remote intent locally to receiver "
                                            + component
                                            + " from "
                                            + packageName);
                                  }
                                  bridgerRemoteIntents.context.sendBroadcast(intent);
                                }
                                // A remote intent delivered locally replaces the RPC.
                                callbackProcessed = true;
                                // This break leaves the switch, so no RPC is sent after a local
                                // delivery.
                                break;
                              }
                              // Reached when no resolved component declares the permission; the
                              // action then falls through to the RPC below.
                              if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                Log.d(
                                    "BridgerRemoteIntents",
                                    "No components resolved for remote intent from "
                                        + packageName
                                        + " intent="
                                        + intent
                                        + "; type="
                                        + remoteIntent.type);
                              }
                            }
                          }
                        }
                      }
                      // The RPC carries the remote item id as a wire-safe URI path plus the action
                      // fields; remote input results are added only when present.
                      DataMap rpcData = new DataMap();
                      rpcData.putString("rpc_command", "bridged_action");
                      rpcData.putString(
                          "remote_stream_item_id", remoteStreamItemId.toWireSafeUriPath());
                      rpcData.putInt("action_index", actionIndex);
                      rpcData.putBoolean("is_wearable_action", isWearableAction);
                      rpcData.putString("intent_id", intentId);
                      if (remoteInputResults != null) {
                        rpcData.putDataMap("remote_input_results", remoteInputResults);
                      }
                      String creatorNodeId = remoteStreamItemId.creatorNodeId;
                      // Without a configured RPC intent, the RPC goes through the shared host
                      // instance tagged "bridger"; otherwise a copy of the configured intent
                      // carries the same data as extras.
                      if (remoteIntentRpcIntent == null) {
                        WearableHostWithRpcCallback.getInstance(
                                bridgerRemoteIntents.context, "bridger")
                            .sendRpc(creatorNodeId, rpcData, "/rpc", null);
                      } else {
                        // Copies the configured intent so the extras added here do not change the
                        // one stored on the bridger.
                        Intent rpcIntent = new Intent(remoteIntentRpcIntent);
                        rpcIntent.putExtra(
                            "com.google.android.clockwork.actions.RpcWithCallback.feature_tag",
                            "bridger");
                        rpcIntent.putExtra(
                            "com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/rpc");
                        rpcIntent.putExtra(
                            "com.google.android.clockwork.actions.RpcWithCallback.node",
                            creatorNodeId);
                        rpcIntent.putExtra(
                            "com.google.android.clockwork.actions.RpcWithCallback.rpc_data",
                            rpcData.toBundle());
                        // The target is started as a service when its class name ends with
                        // "Service" and as an activity otherwise.
                        if (rpcIntent.getComponent().getClassName().endsWith("Service")) {
                          bridgerRemoteIntents.context.startService(rpcIntent);
                        } else {
                          bridgerRemoteIntents.context.startActivity(rpcIntent);
                        }
                      }
                      callbackProcessed = true;
                      break;
                    }
                  case FULL_SYNC:
                    {
                      callbackProcessed = true;
                      listener.bridger.timeline.add(StreamTimelineEventType.BRIDGER_FULL_SYNC_START);
                      WatchNotificationBridger bridger = listener.bridger;
                      String localNodeId;
                      // A failed or null node id lookup schedules another full sync and leaves all
                      // records untouched.
                      try {
                        localNodeId = bridger.localNodeIdProvider.getLocalNodeIdSync();
                      } catch (IOException e) {
                        bridger.timeline.add(
                            StreamTimelineEventType.BRIDGER_GET_LOCAL_NODEID_ERROR, e);
                        localNodeId = null;
                      }
                      if (localNodeId == null) {
                        bridger.requestFullSync();
                        break;
                      }
                      // The local node id is stored before any data item is read, since the filter
                      // below and the later data events compare against it.
                      bridger.localNode = localNodeId;
                      bridger.bridgeModeReader.initialize();
                      bridger.itemsController.setFullSyncPending();
                      try {
                        List dataItems =
                            bridger
                                .dataApiReader
                                .dataItemsWithPrefix(
                                    NotificationBridgingApi.DATA_ITEM_URI_PREFIX.getPath())
                                .getAsList();
                        WatchBridgedItemsController itemsController = bridger.itemsController;
                        String localNode = bridger.localNode;
                        // The stream items are copied once so both passes below iterate the same
                        // list even while items are cancelled.
                        List streamItems =
                            ImmutableList.copyOf(
                                bridger.stream.streamClient.getItems());
                        // Data events that arrive while this flag is set are dropped; if reading
                        // the items throws, it stays set until a later full sync succeeds.
                        itemsController.fullSyncPending = true;
                        BridgerRecords records = itemsController.records;
                        // Clearing the records, in-flight cancels and dismissal ids makes the sync
                        // rebuild them from scratch rather than merge with old state.
                        records.bridgedItemsMap.clear();
                        records.inFlightRemoteStreamItemCancels.clear();
                        itemsController.dismissalIds.clear();
                        SimpleArrayMap<RemoteStreamItemId, DataApiReader$DataItem> remoteDataItems =
                            new SimpleArrayMap<>();
                        // Data items whose creator node is this node are left out, so only items
                        // from other nodes are posted.
                        int dataItemCount = dataItems.size();
                        for (int i = 0; i < dataItemCount; i++) {
                          DataApiReader$DataItem item = (DataApiReader$DataItem) dataItems.get(i);
                          // Items created by this node are not bridged.
                          if (!DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(
                                  item.uri)
                              .creatorNodeId
                              .equals(localNode)) {
                            remoteDataItems.put(
                                DataMapToStreamItemConverter.remoteStreamItemIdFromDataItem(item),
                                item);
                          }
                        }
                        // Rebuilds the remote-to-local id map from stream items that carry a
                        // remote node id, before posting, so existing local items are in the
                        // records when each remote item is posted.
                        BiMap bridgedItems = HashBiMap.create();
                        for (StreamItem item : (List<StreamItem>) streamItems) {
                          if (item.getData().getRemoteNodeId() != null) {
                            bridgedItems.put(item.getData().getRemoteStreamItemId(), item.getId());
                          }
                        }
                        records.bridgedItemsMap = bridgedItems;
                        // Each remote data item is posted with the full-sync flag set to true.
                        for (int i = 0; i < remoteDataItems.size(); i++) {
                          itemsController.postBridgedNotificationForDataItem(
                              localNode, remoteDataItems.keyAt(i), remoteDataItems.valueAt(i), true);
                        }
                        // A bridged stream item is orphaned when its remote id is not among the
                        // data items just read; orphans are collected first and cancelled
                        // afterwards.
                        ImmutableList.Builder orphanedItemsBuilder = ImmutableList.builder();
                        for (StreamItem item : (List<StreamItem>) streamItems) {
                          if (item.getData().getRemoteNodeId() != null
                              && !remoteDataItems.containsKey(
                                  records.getRemoteStreamItemIdFromLocal(item.getId()))) {
                            LogUtil.logD(
                                "BridgerRecords",
                                "  found orphaned notification for stream item %s",
                                item.getId());
                            orphanedItemsBuilder.add(item);
                          }
                        }
                        List orphanedItems = orphanedItemsBuilder.build();
                        int orphanedItemCount = orphanedItems.size();
                        for (int i = 0; i < orphanedItemCount; i++) {
                          StreamItem item = (StreamItem) orphanedItems.get(i);
                          // Each orphan's mapping is removed, the local item cancelled and the
                          // change flushed, one item at a time.
                          records.removeItem(records.getRemoteStreamItemIdFromLocal(item.getId()));
                          itemsController.streamInteractions.cancel(
                              item.getId().toStreamItemId(), "orphaned from data item");
                          itemsController.flushStreamChanges(localNode);
                        }
                        // The pending flag, the initial-sync flag and the failure count are reset
                        // only after every step above has finished without an IOException.
                        itemsController.fullSyncPending = false;
                        LogUtil.logD("NotificationBridger", "  full sync completed");
                        bridger.timeline.add(StreamTimelineEventType.BRIDGER_FULL_SYNC_DONE);
                        bridger.initialSyncDone = true;
                        bridger.fullSyncFailureCount = 0;
                      } catch (IOException e) {
                        bridger.timeline.add(
                            StreamTimelineEventType.BRIDGER_READ_DATA_ITEMS_ERROR, e);
                        bridger.requestFullSync();
                      }
                      break;
                    }
                  case FLUSH_STREAM_CHANGE:
                    {
                      WatchNotificationBridger bridger = listener.bridger;
                      bridger.itemsController.flushStreamChanges(bridger.localNode);
                      callbackProcessed = true;
                      break;
                    }
                  case RELEASE_WAKELOCK:
                    {
                      // Each release pairs with the acquire made in sendMessageWithWakeLock for
                      // the message posted just before it.
                      InstrumentedWakeLock instrumentedWakeLock = WatchBridgerHandler.this.wakeLock;
                      synchronized (instrumentedWakeLock.lock) {
                        long heldMs =
                            instrumentedWakeLock.clock.getUptimeMs() - instrumentedWakeLock.acquireMs;
                        instrumentedWakeLock.wakeLock.release();
                        // The held time is recorded only when the last acquire is released; for
                        // example an acquire at uptime 1000 with releases at 1200 and 1500 records
                        // 500.
                        if (!instrumentedWakeLock.wakeLock.isHeld()) {
                          instrumentedWakeLock.histogram.add(heldMs);
                        }
                      }
                      callbackProcessed = true;
                      break;
                    }
                  default:
                    break;
                }
                return callbackProcessed;
              }
            });
    this.wakeLock = wakeLock;
  }

  /**
   * Acquires a wake lock, then posts the message and a RELEASE_WAKELOCK behind it; since the
   * looper runs messages in order, the lock is held until the message has been handled.
   */
  public final void sendMessageWithWakeLock(WatchBridgerHandler$BridgerMessage message, Object o) {
    synchronized (wakeLock.lock) {
      // The acquire time and lockingAcquires change only when the lock goes from not held to held;
      // acquires counts every call.
      if (!wakeLock.wakeLock.isHeld()) {
        wakeLock.acquireMs = wakeLock.clock.getUptimeMs();
        wakeLock.lockingAcquires++;
      }
      wakeLock.wakeLock.acquire();
      wakeLock.acquires++;
    }
    this.handler.sendMessage(message, o);
    this.handler.sendMessage(WatchBridgerHandler$BridgerMessage.RELEASE_WAKELOCK, null);
  }

  /**
   * Posts FULL_SYNC after the delay without taking a wake lock.
   */
  public final void requestFullSync(long delayMillis) {
    this.handler.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(WatchBridgerHandler$BridgerMessage.FULL_SYNC, delayMillis);
  }
}
