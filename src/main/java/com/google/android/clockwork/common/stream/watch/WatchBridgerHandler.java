/*
 * Runs bridger work on one looper thread: callers post a BridgerMessage with an argument, and
 * handleMessage dispatches on its kind to apply data-item changes, deliver bridged actions and
 * content intents, run a full sync, flush stream changes or release the wake lock.
 * sendMessageWithWakeLock takes the wake lock before posting and queues a RELEASE_WAKELOCK right
 * behind the message, so each acquire is paired with one release. All bridger state is reached
 * through the listener's bridger. The wake lock's start time and counters are only changed while
 * holding its lock.
 */
package com.google.android.clockwork.common.stream.watch;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;
import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.common.stream.RemoteIntent;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.common.stream.watch.bridgemode.Constants;
import com.google.android.clockwork.stream.bridger.BridgerRecords;
import com.google.android.clockwork.stream.bridger.BridgerRecords$InFlightRemoteStreamItemCancel;
import com.google.android.clockwork.stream.bridger.BridgerRemoteIntents;
import com.google.android.clockwork.stream.bridger.DataMapToStreamItemConverter;
import com.google.android.clockwork.stream.bridger.WatchBridgedItemsController;
import com.google.android.clockwork.stream.bridger.WatchBridgedItemsController$Delegate;
import com.google.android.clockwork.stream.bridger.WatchNotificationBridger;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.common.collect.ImmutableMap;
import com.google.common.math.IntMath;

import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles incoming requests to the Watch bridger.
 */
public final class WatchBridgerHandler {
    /**
     * Gives every case access to the bridger's records, controllers, readers and API clients.
     */
    public final WatchBridgerHandler$Listener listener;
    /**
     * Queue whose messages are dispatched to handleMessage on the looper passed to the
     * constructor.
     */
    public final InstrumentedHandler handler;
    /**
     * Wake lock held across messages sent with sendMessageWithWakeLock; its clock also times the
     * handler.
     */
    public final InstrumentedWakeLock wakeLock;

    public WatchBridgerHandler(WatchBridgerHandler$Listener listener,
            Looper looper,
            InstrumentedWakeLock wakeLock) {
        this.listener = listener;
        // The callback casts each message back to BridgerMessage, so only values of that enum may
        // be posted here.
        this.handler = new InstrumentedHandler(WatchBridgerHandler$BridgerMessage.class, looper, wakeLock.clock,
                (message, arg) -> handleMessage((WatchBridgerHandler$BridgerMessage) message, arg));
        this.wakeLock = wakeLock;
    }

    /** Requests a full sync, in delayMillis milliseconds. */
    public final void requestFullSync(long delayMillis) {
        // Unlike sendMessageWithWakeLock, this takes no wake lock and queues no RELEASE_WAKELOCK.
        handler.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(
                WatchBridgerHandler$BridgerMessage.FULL_SYNC, delayMillis);
    }

    /**
     * Schedules a message to be processed and acquires a wake lock to ensure the processing
     * finishes. The wake lock is released after processing.
     */
    public final void sendMessageWithWakeLock(final WatchBridgerHandler$BridgerMessage msg, final Object arg) {
        synchronized (wakeLock.lock) {
            // Only an acquire on an unheld lock records the start time and counts as a locking
            // acquire, so overlapping sends are timed from the first acquire. For example, two
            // sends before any release set acquireMs once, add 2 to acquires and add 1 to
            // lockingAcquires.
            if (!wakeLock.wakeLock.isHeld()) {
                wakeLock.acquireMs = wakeLock.clock.getUptimeMs();
                wakeLock.lockingAcquires++;
            }
            // The lock is taken before the message is posted, so it is already held when the
            // message can run.
            wakeLock.wakeLock.acquire();
            wakeLock.acquires++;
        }
        handler.sendMessage(msg, arg);
        // Messages are processed in order, so a release message queued right after this one
        // runs once it has been handled.
        handler.sendMessage(WatchBridgerHandler$BridgerMessage.RELEASE_WAKELOCK, null);
    }

    /**
     * Dispatches on msg, casting arg to the type that case expects. DIAGNOSTICS_REQUEST has no
     * case here and returns false; every other value returns true. Exceptions thrown by a case
     * escape to the caller.
     */
    final boolean handleMessage(final WatchBridgerHandler$BridgerMessage msg, Object arg) {

        boolean done = false;

        switch (msg) {
            // Unsubscribes every subscription in the bridger's data registrations.
            case SHUTDOWN: {
                if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
                    Log.d("NotificationBridger", "handleShutdown");
                }
                for (CwReactive$Subscription subscription
                        : (List<CwReactive$Subscription>) listener.bridger.dataRegistrations) {
                    subscription.unsubscribe();
                }
                done = true;
                break;
            }
            // Arg must be a DataEvent. While a full sync is pending, the event is logged and
            // dropped. Otherwise it is routed by URI path prefix to the bridge-mode reader or the
            // dismissal manager, and any other path is ignored.
            case ON_BRIDGE_MODE_DATA_CHANGED: {
                DataEvent event = (DataEvent) arg;
                WatchNotificationBridger bridger = listener.bridger;
                if (bridger.itemsController.fullSyncPending) {
                    if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
                        Log.d("NotificationBridger", "  ignoring because full sync is pending.");
                    }
                    bridger.streamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_BRIDGE_NOT_READY");
                } else {
                    String path = event.getDataItem().getUri().getPath();
                    if (path.startsWith(Constants.PATH_BRIDGE_MODE_DATA_ITEM)) {
                        // With no bridge-mode reader, bridge-mode events are ignored.
                        if (bridger.bridgeModeReader != null) {
                            BridgeModeReader bridgeModeReader = bridger.bridgeModeReader;
                            boolean initialized;
                            // Readiness is judged by localNodeId being set, checked under the
                            // reader's lock.
                            synchronized (bridgeModeReader.lock) {
                                initialized = bridgeModeReader.localNodeId != null;
                                if (!initialized) {
                                    // Not ready yet: initialize and drop this event.
                                    bridgeModeReader.initialize();
                                }
                            }
                            if (initialized) {
                                DataItem dataItem = event.getDataItem();
                                // Only items whose URI host equals the local node id are applied.
                                // For example, an item under the local id is stored, while one
                                // published under another node's id is skipped.
                                if (dataItem.getUri().getHost().equals(bridgeModeReader.localNodeId)) {
                                    if (event.getType() == DataEvent.TYPE_CHANGED) {
                                        // The item is passed on with an empty map as its third
                                        // argument.
                                        bridgeModeReader.onBridgeModeDataItemReceived(
                                                new DataApiReader$DataItem(dataItem.getUri(), dataItem.getData(), ImmutableMap.of()));
                                    } else {
                                        // Any type other than CHANGED or DELETED throws
                                        // IllegalArgumentException out of handleMessage.
                                        if (event.getType() != DataEvent.TYPE_DELETED) {
                                            throw new IllegalArgumentException("Unrecognized data event type");
                                        }
                                        // On deletion, the package's bridging config is removed
                                        // under the reader's lock; removing a package with no
                                        // config changes nothing.
                                        String packageName =
                                                BridgeModeReader.getBridgeModeDataItemPackageName(dataItem.getUri());
                                        synchronized (bridgeModeReader.lock) {
                                            bridgeModeReader.packageNameToBridgingConfig.remove(packageName);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (path.startsWith(NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM)) {
                        DismissalManager dismissalManager = bridger.dismissalManager;
                        // The whole update runs under the dismissal manager's lock.
                        synchronized (dismissalManager.lock) {
                            if (event.getType() == DataEvent.TYPE_DELETED) {
                                Uri uri = event.getDataItem().getUri();
                                // Dismissal records are keyed by package and then by URI
                                // authority. A package map left empty is removed too. For example,
                                // package P with records for authorities A and B keeps {B} after A
                                // is deleted, and P is dropped once B is deleted as well.
                                String authority = uri.getAuthority();
                                String packageName = DismissalManager.getDismissalDataItemPackageName(uri);
                                Map dismissalRecords =
                                        (Map) dismissalManager.packageNameToDismissalRecords.get(packageName);
                                if (dismissalRecords != null) {
                                    dismissalRecords.remove(authority);
                                    if (dismissalRecords.size() == 0) {
                                        dismissalManager.packageNameToDismissalRecords.remove(packageName);
                                    }
                                }
                            } else {
                                if (event.getType() != DataEvent.TYPE_CHANGED) {
                                    throw new IllegalArgumentException("Unrecognized data event type");
                                }
                                // On change, the cache is updated first and then the listener's
                                // decorator is notified, if a listener is set.
                                dismissalManager.updateCache(event.getDataItem());
                                DismissalManager.getDismissalDataItemPackageName(event.getDataItem().getUri());
                                if (dismissalManager.listener != null) {
                                    dismissalManager.listener.decorator.onChanged();
                                }
                            }
                        }
                    }
                }
                done = true;
                break;
            }
            // Arg must be a DataEvent; node is the local node stored by the last successful
            // FULL_SYNC.
            case ON_BRIDGED_ITEM_DATA_CHANGED: {
                DataEvent event = (DataEvent) arg;
                WatchBridgedItemsController itemsController = listener.bridger.itemsController;
                Node node = listener.bridger.node;
                if (event.getType() == DataEvent.TYPE_CHANGED) {
                    if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
                        Log.d("NotificationBridger", "handleDataItemChanged");
                    }
                    DataItem dataItem = event.getDataItem();
                    // The size histogram uses bucket floor(log2(bytes)): 1024 and 1500 bytes both
                    // land in bucket 10, and 2048 lands in 11. Guava's log2 throws
                    // IllegalArgumentException for a length of 0. The size is recorded before the
                    // pending check, so dropped updates are counted as well.
                    itemsController.cwEventLogger.incrementHistogram(HistogramCounter.WEAR_STREAM_DATA_ITEM_SIZE,
                            IntMath.log2(dataItem.getData().length, RoundingMode.FLOOR), 1);
                    // While a full sync is pending, the update is logged and dropped.
                    if (itemsController.fullSyncPending) {
                        Log.i("WBridgedItemsController", "Ignoring data item update because full sync is pending.");
                        itemsController.streamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_CHANGED_NOT_READY");
                    } else {
                        // The remote id is derived from the item's URI and data, and the
                        // notification is posted from the item's data map.
                        RemoteStreamItemId remoteId =
                                DataMapToStreamItemConverter.remoteStreamItemIdFromDataItem(
                                        new DataApiReader$DataItem(dataItem.getUri(), dataItem.getData(), ImmutableMap.of()));
                        itemsController.streamAuditor.maybeLogNotifEvent("BRIDGER_DATA_ITEM_CHANGED",
                                remoteId.itemId, remoteId.creatorNodeId);
                        itemsController.postBridgedNotificationForDataItem(node, remoteId,
                                DataMapItem.fromDataItem(dataItem));
                    }
                } else {
                    // Any type other than CHANGED or DELETED throws IllegalArgumentException out
                    // of handleMessage.
                    if (event.getType() != DataEvent.TYPE_DELETED) {
                        throw new IllegalArgumentException("Unrecognized data event type");
                    }
                    if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
                        Log.d("NotificationBridger", "handleDataItemDeleted");
                    }
                    Uri uri = event.getDataItem().getUri();
                    if (itemsController.fullSyncPending) {
                        Log.i("WBridgedItemsController",
                                "Ignoring data item deletion while full sync is pending: " + uri);
                        itemsController.streamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_DELETED_NOT_READY");
                    } else {
                        // For a deletion, the remote id is derived from the URI alone.
                        RemoteStreamItemId remoteId =
                                DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(uri);
                        itemsController.streamAuditor.maybeLogNotifEvent("BRIDGER_DATA_ITEM_DELETED",
                                remoteId.itemId, remoteId.creatorNodeId);
                        BridgerRecords records = itemsController.records;
                        StreamItemIdAndRevision localId = records.getLocalStreamItemIdFromRemote(remoteId);
                        // A remote id with no local mapping is logged and skipped; records and
                        // stream are left unchanged.
                        if (localId == null) {
                            if (Log.isLoggable("WBridgedItemsController", Log.DEBUG)) {
                                Log.d("WBridgedItemsController",
                                        "  skipping cancel of unknown remote notification " + remoteId);
                            }
                            itemsController.streamAuditor.maybeLogEvent(
                                    "BRIDGER_UNEXPECTED_REMOTE_ITEM_CANCEL_SKIPPED", "remoteId=" + remoteId);
                        } else {
                            // Order matters here: the in-flight cancel for the local id is
                            // recorded, then the remote-to-local mapping is removed, then the
                            // local stream item is removed and changes are flushed. The dump
                            // reports these in-flight entries as pending remote removes.
                            records.inFlightRemoteStreamItemCancels.add(
                                    new BridgerRecords$InFlightRemoteStreamItemCancel(localId));
                            records.removeItem(remoteId);
                            WatchBridgedItemsController$Delegate delegate = itemsController.delegate;
                            if (Log.isLoggable("WNotificationBridger", Log.DEBUG)) {
                                Log.d("WNotificationBridger", "  cancelling bridged notification " + localId);
                            }
                            delegate.cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_REMOVE);
                            // Removal takes the local id and a reason string; the flush then
                            // pushes the change for the local node.
                            delegate.streamManager.removeItem(localId, " remote cancel");
                            delegate.itemsController.flushStreamChanges(node);
                        }
                    }
                }
                done = true;
                break;
            }
            // Arg must be SendBridgedActionData. Local delivery of the attached intent is tried
            // first. If it is not sent locally, because there is no intent, the package is not
            // whitelisted, the type is not 1, 2 or 3, or no component resolves, the action goes as
            // an RPC to the item's creator node.
            case SEND_BRIDGED_ACTION: {
                WatchBridgerHandler$SendBridgedActionData bridgedActionData =
                        (WatchBridgerHandler$SendBridgedActionData) arg;
                RemoteStreamItemId remoteStreamItemId = bridgedActionData.remoteStreamItemId;
                RemoteIntent remoteIntent = bridgedActionData.remoteIntent;
                BridgerRemoteIntents bridgerRemoteIntents = listener.bridger.bridgerRemoteIntents;
                Intent remoteIntentRpcIntent = listener.bridger.remoteIntentRpcIntent;
                boolean sentLocally = false;
                if (remoteIntent != null) {
                    String packageName = remoteStreamItemId.itemId.packageName;
                    // The whitelist is checked against the package in the remote item's id, not
                    // the intent's target package.
                    if (!bridgerRemoteIntents.isWhitelistedSender(packageName)) {
                        Log.i("BridgerRemoteIntents",
                                "Ignoring remote intent from non-whitelisted package: " + packageName);
                    } else {
                        // The intent targets the remote intent's package and action, carries its
                        // extras and records the item's package under the sender-package extra.
                        Intent intent = new Intent(remoteIntent.action).setPackage(remoteIntent.packageName);
                        if (remoteIntent.extras != null) {
                            intent.putExtras(remoteIntent.extras);
                        }
                        intent.putExtra("com.google.android.wearable.preview.extra.SENDER_PACKAGE_NAME",
                                packageName);
                        List<ResolveInfo> resolveInfos = null;
                        // The type picks the query: 2 activities, 3 services, 1 broadcast
                        // receivers. Any other type leaves resolveInfos null, which leads to the
                        // RPC fallback.
                        if (remoteIntent.type == 2) {
                            resolveInfos = bridgerRemoteIntents.context.getPackageManager()
                                    .queryIntentActivities(intent, 4096);
                        } else if (remoteIntent.type == 3) {
                            resolveInfos = bridgerRemoteIntents.context.getPackageManager()
                                    .queryIntentServices(intent, 4096);
                        } else if (remoteIntent.type == 1) {
                            resolveInfos = bridgerRemoteIntents.context.getPackageManager()
                                    .queryBroadcastReceivers(intent, 4096);
                        }
                        if (resolveInfos != null) {
                            // A null component means nothing is sent locally, so the RPC fallback
                            // runs.
                            ComponentName component =
                                    BridgerRemoteIntents.findRemoteIntentRecipientComponent(resolveInfos);
                            if (component == null) {
                                if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                    Log.d("BridgerRemoteIntents",
                                            "No components resolved for remote intent from " + packageName
                                            + " intent=" + intent + "; type=" + remoteIntent.type);
                                }
                            } else {
                                intent.setComponent(component);
                                if (remoteIntent.type == 2) {
                                    if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                        Log.d("BridgerRemoteIntents", "Sending remote intent locally to activity "
                                                + component + " from " + packageName);
                                    }
                                    // FLAG_ACTIVITY_NEW_TASK is always added to the flags carried
                                    // by the remote intent.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | remoteIntent.flags);
                                    bridgerRemoteIntents.context.startActivity(intent);
                                } else if (remoteIntent.type == 3) {
                                    if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                        Log.d("BridgerRemoteIntents", "Sending remote intent locally to service "
                                                + component + " from " + packageName);
                                    }
                                    bridgerRemoteIntents.context.startService(intent);
                                } else {
                                    if (Log.isLoggable("BridgerRemoteIntents", Log.DEBUG)) {
                                        Log.d("BridgerRemoteIntents", "Sending remote intent locally to receiver "
                                                + component + " from " + packageName);
                                    }
                                    bridgerRemoteIntents.context.sendBroadcast(intent);
                                }
                                sentLocally = true;
                            }
                        }
                    }
                }
                // Fall back to asking the remote node to run the action.
                if (!sentLocally) {
                    // The RPC carries the command, the wire-safe path of the remote id, the action
                    // index, the wearable flag and the intent id, plus remote input results only
                    // when present. It is addressed to the remote id's creator node.
                    DataMap rpcData = new DataMap();
                    rpcData.putString("rpc_command", "bridged_action");
                    rpcData.putString("remote_stream_item_id", remoteStreamItemId.toWireSafeUriPath());
                    rpcData.putInt("action_index", bridgedActionData.actionIndex);
                    rpcData.putBoolean("is_wearable_action", bridgedActionData.isWearableAction);
                    rpcData.putString("intent_id", bridgedActionData.intentId);
                    if (bridgedActionData.remoteInputResults != null) {
                        rpcData.putDataMap("remote_input_results", bridgedActionData.remoteInputResults);
                    }
                    bridgerRemoteIntents.sendRemoteIntentRpc(remoteIntentRpcIntent,
                            remoteStreamItemId.creatorNodeId, rpcData);
                }
                done = true;
                break;
            }
            // Arg must be SendBridgedContentIntentData; no local delivery is tried, and the RPC
            // always goes to the creator node.
            case SEND_BRIDGED_CONTENT_INTENT: {
                WatchBridgerHandler$SendBridgedContentIntentData bridgedIntentData =
                        (WatchBridgerHandler$SendBridgedContentIntentData) arg;
                RemoteStreamItemId remoteStreamItemId = bridgedIntentData.remoteStreamItemId;
                DataMap rpcData = new DataMap();
                rpcData.putString("rpc_command", "bridged_content_intent");
                rpcData.putString("remote_stream_item_id", remoteStreamItemId.toWireSafeUriPath());
                rpcData.putString("intent_id", bridgedIntentData.intentId);
                listener.bridger.bridgerRemoteIntents.sendRemoteIntentRpc(listener.bridger.remoteIntentRpcIntent,
                        remoteStreamItemId.creatorNodeId, rpcData);
                done = true;
                break;
            }
            // Blocks the looper thread on two awaits, each with a timeout. If the local node
            // cannot be read, the bridger is asked for another full sync and nothing else changes.
            // Otherwise the node is stored, the bridge-mode reader is initialized, the sync is
            // marked pending and every data item under the bridging prefix is handed to the
            // consumer.
            case FULL_SYNC: {
                WatchNotificationBridger bridger = listener.bridger;
                if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
                    Log.d("NotificationBridger", "handleFullSync");
                }
                bridger.streamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_START");
                NodeApi.GetLocalNodeResult result = (NodeApi.GetLocalNodeResult) bridger.nodeApi
                        .getLocalNode(bridger.client)
                        .await(WatchNotificationBridger.GET_LOCAL_NODE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                Node localNode;
                // A failed status is logged and audited, then treated the same as having no node.
                if (result.mStatus.isSuccess()) {
                    localNode = result.getNode();
                } else {
                    Log.w("NotificationBridger", "error getting local node: " + result.mStatus);
                    bridger.streamAuditor.maybeLogEvent("BRIDGER_ERROR",
                            "error getting local node: " + result.mStatus);
                    localNode = null;
                }
                if (localNode == null) {
                    bridger.requestFullSync();
                } else {
                    bridger.node = localNode;
                    bridger.bridgeModeReader.initialize();
                    // From here on, the data-change cases above drop their events until
                    // fullSyncPending is cleared again.
                    bridger.itemsController.fullSyncPending = true;
                    WatchNotificationBridger.DataItemBufferConsumer consumer =
                            new WatchNotificationBridger.DataItemBufferConsumer(listener);
                    DataItemBuffer buffer = (DataItemBuffer) bridger.dataApi
                            .getDataItems(bridger.client, NotificationBridgingApi.DATA_ITEM_URI_PREFIX, 1)
                            .await(WatchNotificationBridger.GET_DATA_ITEMS_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    try {
                        // On a failed fetch, the consumer receives null in place of the buffer.
                        if (!buffer.mStatus.isSuccess()) {
                            Log.w("NotificationBridger", "error getting dataItems: " + buffer.mStatus);
                            bridger.streamAuditor.maybeLogEvent("BRIDGER_ERROR", buffer.mStatus.getStatusMessage());
                            consumer.accept(null);
                        } else {
                            consumer.accept(buffer);
                        }
                    } finally {
                        // The buffer is released on both paths, even when the consumer throws.
                        buffer.release();
                    }
                }
                done = true;
                break;
            }
            case FLUSH_STREAM_CHANGE:
                // Flushes for whatever node the last successful full sync stored.
                listener.bridger.itemsController.flushStreamChanges(listener.bridger.node);
                done = true;
                break;
            // Pairs with each sendMessageWithWakeLock. The held time is taken from acquireMs
            // before releasing and is added to the histogram only when this release leaves the
            // lock unheld. For example, with acquires at 1000 and 1200 and releases at 1500 and
            // 1800, the first release records nothing and the second records 800.
            case RELEASE_WAKELOCK:
                synchronized (wakeLock.lock) {
                    long heldMs = wakeLock.clock.getUptimeMs()
                            - wakeLock.acquireMs;
                    wakeLock.wakeLock.release();
                    if (!wakeLock.wakeLock.isHeld()) {
                        wakeLock.histogram.add(heldMs);
                    }
                }
                done = true;
                break;
        }

        return done;
    }
}
