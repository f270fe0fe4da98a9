/*
 * Runs the bridger's asynchronous work on one looper: callers on any thread queue typed messages,
 * and handleMessage dispatches each to data-event handling, action delivery, full sync, stream
 * flushing or wake-lock release, reading and changing the WatchNotificationBridger state held by
 * the listener. Work sent through sendMessageWithWakeLock holds the wake lock from enqueue until a
 * RELEASE_WAKELOCK queued behind it runs. A full sync rebuilds the remote-to-local item records
 * from the data layer and the stream, and while it is pending, data events are logged and dropped.
 * Actions are delivered locally when a whitelisted component resolves, otherwise sent as an RPC to
 * the node that created the item.
 */
package com.google.android.clockwork.home.stream;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$BridgeModeConstants;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;
import com.google.android.clockwork.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.common.stream.RemoteIntent;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager$DismissalsListener;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.stream.bridger.BridgerRemoteIntents;
import com.google.android.clockwork.stream.bridger.DataMapToStreamItemConverter;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/**
 * A handler object responsible for all the asynchronous work that WatchNotificationBridger needs to
 * do as a result of Wearable API callbacks and other things that happen on arbitrary threads.
 */
final class WatchBridgerHandler {
  public final InstrumentedHandler handler;
  public final InstrumentedWakeLock wakeLock;
  public final WatchBridgerHandler$Listener listener;

  public WatchBridgerHandler(WatchBridgerHandler$Listener listener, Looper looper,
      InstrumentedWakeLock wakeLock, MonotoneClock clock) {
    this.listener = listener;
    // Every queued message comes back through handleMessage on the supplied looper, so the cases
    // below run there rather than on the caller's thread.
    this.handler =
        new InstrumentedHandler(
            WatchBridgerHandler$BridgerMessage.class, looper, clock,
            (message, data) -> handleMessage((WatchBridgerHandler$BridgerMessage) message, data));
    this.wakeLock = wakeLock;
  }

  /**
   * Queues FULL_SYNC after delayMs without taking the wake lock, unlike sendMessageWithWakeLock.
   */
  public final void requestFullSync(long delayMs) {
    handler.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(
        WatchBridgerHandler$BridgerMessage.FULL_SYNC, delayMs);
  }

  /**
   * Acquires the wake lock before queueing so the device stays awake until the message is handled;
   * each call adds one acquire that the RELEASE_WAKELOCK queued after it undoes.
   */
  final void sendMessageWithWakeLock(WatchBridgerHandler$BridgerMessage message, Object data) {
    synchronized (wakeLock.lock) {
      // acquireMs is stamped only on the change from unheld to held, so overlapping sends measure
      // one hold from the first acquire; lockingAcquires counts those changes while acquires
      // counts every call.
      if (!wakeLock.wakeLock.isHeld()) {
        wakeLock.acquireMs =
            wakeLock.clock
                .getUptimeMs();
        wakeLock.lockingAcquires++;
      }
      wakeLock.wakeLock.acquire();
      wakeLock.acquires++;
    }
    handler.sendMessage(message, data);
    // Queued after the payload message so the release comes once that message has run.
    handler.sendMessage(WatchBridgerHandler$BridgerMessage.RELEASE_WAKELOCK, null);
  }

  /**
   * Returns true for each handled kind; DIAGNOSTICS_REQUEST has no case and falls to default,
   * returning false.
   */
  final boolean handleMessage(WatchBridgerHandler$BridgerMessage message, Object data) {
    switch (message) {
      case ON_BRIDGE_MODE_DATA_CHANGED:
        {
          DataEvent event = (DataEvent) data;
          WatchNotificationBridger bridger = listener.bridger;
          // During a full sync the event is only recorded in the timeline and dropped, since the
          // sync reads the data layer afresh.
          if (bridger.itemsController.fullSyncPending) {
            bridger.timeline.add(
                StreamTimelineEventType.BRIDGER_IGNORE_BRIDGE_MODE_DATA_EVENT_FULL_SYNC_PENDING,
                event.getDataItem().getUri().toString());
          } else {
            // Routing is by path prefix: bridge-mode items go to the bridge-mode reader, dismissal
            // items to the dismissal cache, and any other path is ignored.
            String path = event.getDataItem().getUri().getPath();
            if (path.startsWith(NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM)) {
              onBridgeModeDataEvent(bridger.bridgeModeReader, event);
            } else if (path.startsWith(
                NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM)) {
              DismissalManager dismissalManager = bridger.dismissalManager;
              // Held across both the cache change and the listener callback, so other holders of
              // this lock never see the cache between the two.
              synchronized (dismissalManager.lock) {
                if (event.getType() != DataEvent.TYPE_DELETED) {
                  if (event.getType() != DataEvent.TYPE_CHANGED) {
                    // Only TYPE_CHANGED and TYPE_DELETED are expected; any other type throws out
                    // of the handler.
                    throw new IllegalArgumentException("Unrecognized data event type");
                  }
                  dismissalManager.updateCache(event.getDataItem());
                  DismissalManager.getDismissalDataItemPackageName(event.getDataItem().getUri());
                  DismissalManager$DismissalsListener dismissalsListener = dismissalManager.listener;
                  if (dismissalsListener != null) {
                    dismissalsListener.decorator.onChanged();
                  }
                } else {
                  Uri uri = event.getDataItem().getUri();
                  String authority = uri.getAuthority();
                  String packageName = DismissalManager.getDismissalDataItemPackageName(uri);
                  // Records are keyed by package, then by URI authority; removing the last
                  // authority also removes the package entry so no empty map is left behind.
                  Map records = (Map) dismissalManager.packageNameToDismissalRecords.get(packageName);
                  if (records != null) {
                    records.remove(authority);
                    if (records.size() == 0) {
                      dismissalManager.packageNameToDismissalRecords.remove(packageName);
                    }
                  }
                }
              }
            }
          }
          break;
        }
      case ON_BRIDGED_ITEM_DATA_CHANGED:
        {
          DataEvent event = (DataEvent) data;
          WatchNotificationBridger bridger = listener.bridger;
          WatchBridgedItemsController itemsController = bridger.itemsController;
          String localNode = bridger.localNode;
          if (event.getType() == DataEvent.TYPE_CHANGED) {
            DataItem dataItem = event.getDataItem();
            // The bucket is floor(log2(size)): a 3000-byte payload lands in bucket 11, since 2048
            // <= 3000 < 4096; IntMath.log2 rejects a zero length with IllegalArgumentException.
            itemsController.cwEventLogger.incrementHistogram(
                HistogramCounter.WEAR_STREAM_DATA_ITEM_SIZE,
                IntMath.log2(dataItem.getData().length, RoundingMode.FLOOR), 1);
            if (itemsController.fullSyncPending) {
              itemsController.timeline.add(
                  StreamTimelineEventType.BRIDGER_IGNORE_DATA_ITEM_CHANGE_EVENT_FULL_SYNC_PENDING,
                  dataItem.getUri().toString());
            } else {
              SimpleDataMap dataMap = SimpleDataMap.fromByteArray(dataItem.getData());
              // Both id parts default to -1 when their key is absent, and are combined with the
              // item URI into the remote stream item id.
              long firstIdPart = dataMap.getLong("R_c,0", -1L);
              long secondIdPart = dataMap.getLong("R_c", -1L);
              RemoteStreamItemId id =
                  DataMapToStreamItemConverter.makeRemoteStreamItemId(
                      dataItem.getUri(), firstIdPart, secondIdPart);
              itemsController.timeline.add(
                  StreamTimelineEventType.BRIDGER_ON_DATA_ITEM_CHANGED, id.toString());
              // The GMS item is converted to the reader's wrapper type before posting, the same
              // type full sync passes.
              itemsController.postBridgedNotificationForDataItem(
                  localNode, id, itemsController.dataApiReader.gmsDataItemToWrapperDataItem(dataItem));
            }
          } else if (event.getType() == DataEvent.TYPE_DELETED) {
            Uri uri = event.getDataItem().getUri();
            if (itemsController.fullSyncPending) {
              itemsController.timeline.add(
                  StreamTimelineEventType.BRIDGER_IGNORE_DELETE_EVENT_FULL_SYNC_PENDING,
                  uri.toString());
            } else {
              RemoteStreamItemId id = DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(uri);
              BridgerRecords records = itemsController.records;
              // Maps the deleted remote id back to the local stream item, if this watch posted
              // one.
              StreamItemIdAndRevision localId = records.getLocalStreamItemIdFromRemote(id);
              if (localId != null) {
                // The cancel is recorded as in flight, with the local id and revision, before the
                // mapping is removed and the stream item cancelled.
                records.inFlightRemoteStreamItemCancels.add(
                    new BridgerRecords.InFlightRemoteStreamItemCancel(localId));
                records.removeItem(id);
                itemsController.timeline.add(
                    StreamTimelineEventType.BRIDGER_ON_DATA_ITEM_DELETED, id.toString());
                itemsController.cwEventLogger.incrementCounter(
                    Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_REMOVE);
                itemsController.stream.cancel(localId.toStreamItemId(), "remote cancel");
                // Flushes right after the cancel, as the orphan removal in full sync also does
                // after each item.
                itemsController.flushStreamChanges(localNode);
              } else {
                // A delete for an id with no local record is only logged; nothing in the stream
                // changes.
                if (Log.isLoggable("WBridgedItemsController", Log.DEBUG)) {
                  Log.d("WBridgedItemsController",
                      "  skipping cancel of unknown remote notification " + id);
                }
                itemsController.timeline.add(
                    StreamTimelineEventType.BRIDGER_IGNORE_DATA_ITEM_DELETE_EVENT_UNKNOWN_REMOTE_NOTIFICATION,
                    id.toString());
              }
            }
          } else {
            throw new IllegalArgumentException("Unrecognized data event type");
          }
          break;
        }
      case SEND_BRIDGED_ACTION:
        {
          WatchBridgerHandler$SendBridgedActionData sendBridgedActionData =
              (WatchBridgerHandler$SendBridgedActionData) data;
          RemoteStreamItemId remoteStreamItemId = sendBridgedActionData.remoteStreamItemId;
          RemoteIntent remoteIntent = sendBridgedActionData.remoteIntent;
          WatchNotificationBridger bridger = listener.bridger;
          BridgerRemoteIntents bridgerRemoteIntents = bridger.bridgerRemoteIntents;
          Intent remoteIntentRpcIntent = bridger.remoteIntentRpcIntent;
          // Local delivery is tried first with the remote item's package as sender; the RPC below
          // is the fallback when there is no remote intent or it could not be delivered.
          if (remoteIntent == null
              || !sendRemoteIntentLocally(
                  bridgerRemoteIntents, remoteStreamItemId.itemId.packageName, remoteIntent)) {
            // The payload carries the item's wire-safe path, action index, wearable-action flag
            // and intent id; remote input results are added only when present.
            DataMap map = new DataMap();
            map.putString("rpc_command", "bridged_action");
            map.putString("remote_stream_item_id", remoteStreamItemId.toWireSafeUriPath());
            map.putInt("action_index", sendBridgedActionData.actionIndex);
            map.putBoolean("is_wearable_action", sendBridgedActionData.isWearableAction);
            map.putString("intent_id", sendBridgedActionData.intentId);
            if (sendBridgedActionData.remoteInputResults != null) {
              map.putDataMap("remote_input_results", sendBridgedActionData.remoteInputResults);
            }
            // The RPC goes to the node that created the item, taken from its remote id.
            String creatorNodeId = remoteStreamItemId.creatorNodeId;
            // With no template intent the RPC is sent directly through the shared host instance;
            // otherwise a copy of the template carries the same tag, path, node and payload as
            // extras.
            if (remoteIntentRpcIntent == null) {
              WearableHostWithRpcCallback.getInstance(bridgerRemoteIntents.context, "bridger")
                  .sendRpc(creatorNodeId, map, "/rpc", null);
            } else {
              // Copying leaves the shared template unchanged while extras are added.
              Intent intent = new Intent(remoteIntentRpcIntent);
              intent.putExtra(
                  "com.google.android.clockwork.actions.RpcWithCallback.feature_tag", "bridger");
              intent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/rpc");
              intent.putExtra(
                  "com.google.android.clockwork.actions.RpcWithCallback.node", creatorNodeId);
              intent.putExtra(
                  "com.google.android.clockwork.actions.RpcWithCallback.rpc_data", map.toBundle());
              // The template must name a component, which is dereferenced here; a class name
              // ending in Service is started as a service, anything else as an activity.
              if (intent.getComponent().getClassName().endsWith("Service")) {
                bridgerRemoteIntents.context.startService(intent);
              } else {
                bridgerRemoteIntents.context.startActivity(intent);
              }
            }
          }
          break;
        }
      case FULL_SYNC:
        {
          WatchNotificationBridger bridger = listener.bridger;
          bridger.timeline.add(StreamTimelineEventType.BRIDGER_FULL_SYNC_START);
          // Without a local node id the sync cannot tell local from remote items, so another full
          // sync is requested instead.
          String localNode = bridger.lookUpLocalNode();
          if (localNode == null) {
            bridger.requestFullSync();
          } else {
            bridger.localNode = localNode;
            bridger.bridgeModeReader.initialize();
            // While this flag is set the data-event cases above drop their events; an IOException
            // below leaves it set, so events stay dropped until a later sync clears it.
            bridger.itemsController.fullSyncPending = true;
            try {
              ImmutableCollection dataItems =
                  bridger.dataApiReader
                      .dataItemsWithPrefix(NotificationBridgingApi.DATA_ITEM_URI_PREFIX.getPath())
                      .getAsList();
              WatchBridgedItemsController itemsController = bridger.itemsController;
              // The stream contents are copied so the loops below work on a fixed snapshot while
              // items are cancelled.
              List streamItems =
                  ImmutableList.copyOf(
                      bridger.stream.streamManager.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0());
              itemsController.fullSyncPending = true;
              BridgerRecords records = itemsController.records;
              // Old records, in-flight cancels and dismissal ids are discarded before the maps are
              // rebuilt.
              records.bridgedItemsMap.clear();
              records.inFlightRemoteStreamItemCancels.clear();
              itemsController.dismissalIds.clear();
              // Data items created by other nodes, keyed by their remote stream item id.
              SimpleArrayMap remoteDataItems = new SimpleArrayMap();
              for (Object element : dataItems) {
                DataApiReader$DataItem item = (DataApiReader$DataItem) element;
                // Items whose URI names the local node as creator are skipped; only items from
                // other nodes are bridged.
                if (!DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(item.uri)
                    .creatorNodeId.equals(localNode)) {
                  remoteDataItems.put(
                      DataMapToStreamItemConverter.remoteStreamItemIdFromDataItem(item), item);
                }
              }
              // Maps remote id to local id for each stream item that carries a remote node id;
              // HashBiMap throws IllegalArgumentException if two remote ids map to the same local
              // id.
              BiMap bridgedItemsMap = HashBiMap.create();
              for (StreamItem item : (List<StreamItem>) streamItems) {
                if (item.data.getRemoteNodeId() != null) {
                  bridgedItemsMap.put(item.data.getRemoteStreamItemId(), item.id);
                }
              }
              records.bridgedItemsMap = bridgedItemsMap;
              // Each remote data item is posted, including ones already in the stream, with the
              // rebuilt map in place.
              for (int i = 0; i < remoteDataItems.size(); i++) {
                itemsController.postBridgedNotificationForDataItem(
                    localNode,
                    (RemoteStreamItemId) remoteDataItems.keyAt(i),
                    (DataApiReader$DataItem) remoteDataItems.valueAt(i));
              }
              ImmutableList.Builder<StreamItem> orphanedItems = ImmutableList.builder();
              // A bridged stream item is orphaned when its remote id, looked up after posting, has
              // no data item left in the data layer.
              for (StreamItem item : (List<StreamItem>) streamItems) {
                if (item.data.getRemoteNodeId() != null
                    && !remoteDataItems.containsKey(records.getRemoteStreamItemIdFromLocal(item.id))) {
                  if (Log.isLoggable("BridgerRecords", Log.DEBUG)) {
                    Log.d("BridgerRecords", "  found orphaned notification for stream item " + item.id);
                  }
                  orphanedItems.add(item);
                }
              }
              // Orphans are cancelled only after the scan, so the scan never sees records change
              // under it; each cancel is flushed at once.
              for (StreamItem item : orphanedItems.build()) {
                BridgerRecords itemRecords = itemsController.records;
                itemRecords.removeItem(itemRecords.getRemoteStreamItemIdFromLocal(item.id));
                itemsController.stream.cancel(item.id.toStreamItemId(), "orphaned from data item");
                itemsController.flushStreamChanges(localNode);
              }
              // Reaching here means success: the pending flag is cleared, the first sync marked
              // done and the failure count reset.
              itemsController.fullSyncPending = false;
              if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
                Log.d("NotificationBridger", "  full sync completed");
              }
              bridger.timeline.add(StreamTimelineEventType.BRIDGER_FULL_SYNC_DONE);
              bridger.initialSyncDone = true;
              bridger.fullSyncFailureCount = 0;
            } catch (IOException e) {
              bridger.timeline.add(StreamTimelineEventType.BRIDGER_READ_DATA_ITEMS_ERROR, e);
              // A read failure records the error and requests another full sync.
              bridger.requestFullSync();
            }
          }
          break;
        }
      case FLUSH_STREAM_CHANGE:
        {
          WatchNotificationBridger bridger = listener.bridger;
          // Uses whatever local node the last full sync stored.
          bridger.itemsController.flushStreamChanges(bridger.localNode);
          break;
        }
      case RELEASE_WAKELOCK:
        synchronized (wakeLock.lock) {
          // Measured from acquireMs, the first acquire of the current hold.
          long heldMs =
              wakeLock.clock
                      .getUptimeMs()
                  - wakeLock.acquireMs;
          wakeLock.wakeLock.release();
          // A sample is added only when this release ends the hold: with a reference-counted lock,
          // two sends acquired at 100 ms and released at 150 ms and 180 ms add a single 80 ms
          // sample.
          if (!wakeLock.wakeLock.isHeld()) {
            wakeLock.histogram.add(heldMs);
          }
        }
        break;
      default:
        return false;
    }
    return true;
  }

  /**
   * Applies a bridge-mode data event to the reader, but only for items written by the local node;
   * before the reader knows its local node id it initializes instead and this event is not
   * applied.
   */
  private static void onBridgeModeDataEvent(BridgeModeReader bridgeModeReader, DataEvent event) {
    synchronized (bridgeModeReader.lock) {
      if (bridgeModeReader.localNodeId == null) {
        bridgeModeReader.initialize();
        return;
      }
    }
    synchronized (bridgeModeReader.lock) {
      // Only data items written by the local node are relevant.
      if (!event.getDataItem().getUri().getHost().equals(bridgeModeReader.localNodeId)) {
        return;
      }
    }
    if (event.getType() == DataEvent.TYPE_CHANGED) {
      // Changed items are handed to the reader as wrapper items; deletes remove the config for the
      // package named in the URI, and any other type throws.
      bridgeModeReader.onBridgeModeDataItemReceived(
          bridgeModeReader.dataApiReader.gmsDataItemToWrapperDataItem(event.getDataItem()));
    } else {
      if (event.getType() != DataEvent.TYPE_DELETED) {
        throw new IllegalArgumentException("Unrecognized data event type");
      }
      String packageName =
          BridgeModeReader.getBridgeModeDataItemPackageName(event.getDataItem().getUri());
      synchronized (bridgeModeReader.lock) {
        bridgeModeReader.packageNameToBridgingConfig.remove(packageName);
      }
    }
  }

  /**
   * Delivers a remote intent to a local component. Returns false if nothing was sent, in which case
   * the action is forwarded to the creator node instead.
   */
  private static boolean sendRemoteIntentLocally(
      BridgerRemoteIntents bridgerRemoteIntents, String packageName, RemoteIntent remoteIntent) {
    // The sender is the package of the stream item the action came from; a package not on the list
    // is logged and returns false, so the caller sends the RPC.
    if (!bridgerRemoteIntents.isWhitelistedSender(packageName)) {
      Log.i("BridgerRemoteIntents",
          "Ignoring remote intent from non-whitelisted package: " + packageName);
      return false;
    }
    // The target is limited to the remote intent's package, and the sender package is attached as
    // an extra for the receiving component.
    Intent intent = new Intent(remoteIntent.action).setPackage(remoteIntent.packageName);
    Bundle extras = remoteIntent.extras;
    if (extras != null) {
      intent.putExtras(extras);
    }
    intent.putExtra("com.google.android.wearable.preview.extra.SENDER_PACKAGE_NAME", packageName);
    List<ResolveInfo> resolveInfos;
    int type = remoteIntent.type;
    // Type codes pick the query: 2 activities, 3 services, 1 broadcast receivers; any other code
    // is not delivered locally.
    if (type == 2) {
      resolveInfos =
          bridgerRemoteIntents.context.getPackageManager().queryIntentActivities(intent, 4096);
    } else if (type == 3) {
      resolveInfos =
          bridgerRemoteIntents.context.getPackageManager().queryIntentServices(intent, 4096);
    } else if (type == 1) {
      resolveInfos =
          bridgerRemoteIntents.context.getPackageManager().queryBroadcastReceivers(intent, 4096);
    } else {
      return false;
    }
    // No matching component returns false, so the action goes to the creator node instead.
    ComponentName component = BridgerRemoteIntents.findRemoteIntentRecipientComponent(resolveInfos);
    if (component == null) {
      if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
        Log.d("BridgerRemoteIntents",
            "No components resolved for remote intent from " + packageName + " intent=" + intent
                + "; type=" + remoteIntent.type);
      }
      return false;
    }
    intent.setComponent(component);
    int componentType = remoteIntent.type;
    if (componentType == 2) {
      if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
        Log.d("BridgerRemoteIntents",
            "Sending remote intent locally to activity " + component + " from " + packageName);
      }
      intent.setFlags(remoteIntent.flags | Intent.FLAG_ACTIVITY_NEW_TASK);
      bridgerRemoteIntents.context.startActivity(intent);
    } else if (componentType != 3) {
      if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
        Log.d("BridgerRemoteIntents",
            "Sending remote intent locally to receiver " + component + " from " + packageName);
      }
      bridgerRemoteIntents.context.sendBroadcast(intent);
    } else {
      if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
        Log.d("BridgerRemoteIntents",
            "Sending remote intent locally to service " + component + " from " + packageName);
      }
      bridgerRemoteIntents.context.startService(intent);
    }
    return true;
  }
}
