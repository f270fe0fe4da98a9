/*
 * Dispatches queued bridger events by the ordinal of their BridgerEventType and returns true when
 * a case handled the event. Data-change events update the bridge-mode store, or bridge and cancel
 * remote notifications through the sync manager's BridgedItemsController. Bridged actions are
 * delivered locally as an intent or sent back to the creating node as an RPC. A full sync rebuilds
 * the remote-to-local records from stored data items and current stream items. While a full sync
 * is pending, the data-change branches drop their events, and the full-sync branch clears that
 * flag only after rehydration and orphan cleanup finish.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.common.util.concurrent.Futures;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import com.google.common.math.IntMath;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader;

import com.google.android.gms.wearable.DataMap;

import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Handles events for one EventQueue and reaches shared state through that queue's target and
 * tracker fields.
 */
public final class BridgerEventHandler implements MessageInterceptor {
    public final EventQueue owner;

    public BridgerEventHandler(EventQueue owner) {
        this.owner = owner;
    }

    @Override
    public final boolean accept(Object object, Object object2) {
        // Ordinals follow the declaration order of BridgerEventType: case 0 is
        // ON_BRIDGE_MODE_DATA_CHANGED, 1 ON_BRIDGED_ITEM_DATA_CHANGED, 2 SEND_BRIDGED_ACTION, 4
        // FULL_SYNC, 5 FLUSH_STREAM_CHANGE and 6 RELEASE_WAKELOCK. DIAGNOSTICS_REQUEST (3) has no
        // case and falls to default, and reordering the enum changes this routing.
        switch (((BridgerEventType) object).ordinal()) {
            case 0: {
                DataItemBufferView dataEvent = (DataItemBufferView) object2;
                MultiTargetHolder controller = (MultiTargetHolder) this.owner.target;
                NotificationBridger bridger = (NotificationBridger) controller.a;
                // While a full sync is pending, the event is logged with its URI and dropped, but
                // still reported as handled.
                if (bridger.syncManager.fullSyncPending) {
                    bridger.metrics.recordWithDetail(TimelineEvent.BRIDGER_IGNORE_BRIDGE_MODE_DATA_EVENT_FULL_SYNC_PENDING, dataEvent.getItem().getUri().toString());
                    return true;
                }
                // Items outside the bridge-mode path prefix are ignored but still count as
                // handled.
                if (dataEvent.getItem().getUri().getPath().startsWith(BridgeModePaths.PREFIX)) {
                    BridgeModeStore store = (BridgeModeStore) ((NotificationBridger) controller.a).bridgeModeStore.get();
                    synchronized (store.lock) {
                        // The value of getCount is treated as the event kind. 2 removes this
                        // node's entry for the item's path key and drops the key once no node
                        // remains, 1 stores the new contents, and any other value throws while the
                        // lock is held.
                        if (dataEvent.getCount() == 2) {
                            Uri uri = dataEvent.getItem().getUri();
                            String authority = uri.getAuthority();
                            String key = BridgeModeStore.pathKey(uri);
                            Map nodes = (Map) store.itemsByPath.get(key);
                            if (nodes != null) {
                                nodes.remove(authority);
                                if (nodes.isEmpty()) {
                                    store.itemsByPath.remove(key);
                                }
                            }
                            return true;
                        }
                        if (dataEvent.getCount() != 1) {
                            throw new IllegalArgumentException("Unrecognized data event type");
                        }
                        Uri uri = dataEvent.getItem().getUri();
                        byte[] data = dataEvent.getItem().getData();
                        // Bridge-mode items are stored with an empty asset map, unlike bridged
                        // items in case 1.
                        ImmutableMap assets = ImmutableMap.of();
                        store.update(new DataItemSnapshot(uri, data, assets));
                        // After the store changes, a filter update is enqueued on the watch
                        // stream's revision queue; enqueue returns the revision number that is
                        // logged.
                        RevisionQueue revisionQueue = ((WatchStreamManager) store.watchStreamManager.get()).state.revisionQueue;
                        FilterController filterController = revisionQueue.filterController;
                        LogUtil.debugFormat("WatchStreamManager", "Promised filter-update @ r#%d", revisionQueue.enqueue(13, new FilterUpdateTask(filterController, 0)));
                    }
                }
                return true;
            }
            case 1: {
                DataItemBufferView dataEvent = (DataItemBufferView) object2;
                MultiTargetHolder controller = (MultiTargetHolder) this.owner.target;
                DataItem dataItem = dataEvent.getItem();
                // Count 1 is a changed item, which is snapshotted, checked against any dismissal,
                // then bridged. Count 2 (further down) is a deleted item.
                if (dataEvent.getCount() == 1) {
                    NotificationBridger bridger = (NotificationBridger) controller.a;
                    BridgedItemsController bridgedItemsController = bridger.syncManager;
                    String pendingAction = bridger.pendingAction;
                    Uri uri = dataItem.getUri();
                    byte[] data = dataItem.getData();
                    ImmutableMap assets;
                    // Each asset reference is wrapped with the asset fetcher in a LazyAsset under
                    // the same key; an item without assets gets an empty map.
                    if (dataItem.getAssets().isEmpty()) {
                        assets = ImmutableMap.of();
                    } else {
                        ImmutableMap.Builder assetsBuilder = ImmutableMap.builder();
                        for (Map.Entry entry : (Set<Map.Entry>) dataItem.getAssets().entrySet()) {
                            String key = (String) entry.getKey();
                            AssetFetcher assetFetcher = ((NotificationBridger) controller.a).assetFetcher;
                            DataItemAssetRef value = (DataItemAssetRef) entry.getValue();
                            assetsBuilder.put(key, new LazyAsset(assetFetcher, value));
                        }
                        assets = assetsBuilder.build();
                    }
                    DataItemSnapshot putDataRequest = new DataItemSnapshot(uri, data, assets);
                    // Records the payload size as a floor log2 bucket: a 1500-byte payload gives
                    // 10, as does a 1024-byte one. This happens before the full-sync check, so
                    // dropped events are still counted.
                    bridgedItemsController.eventLogger.recordHistogram(WearHistogram.WEAR_STREAM_DATA_ITEM_SIZE, IntMath.log2(putDataRequest.data.length, RoundingMode.FLOOR));
                    if (bridgedItemsController.fullSyncPending) {
                        bridgedItemsController.timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_IGNORE_DATA_ITEM_CHANGE_EVENT_FULL_SYNC_PENDING, putDataRequest.uri.toString());
                        return true;
                    }
                    // The remote id derived from the snapshot supplies the revision compared below
                    // and the notifKey that names the dismissal data item.
                    RemoteStreamItemId remoteStreamItemId = DataToStreamConverter.toRemoteId(putDataRequest);
                    bridgedItemsController.timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_ON_DATA_ITEM_CHANGED, remoteStreamItemId.toString());
                    if (bridgedItemsController.isDismissalSupported()) {
                        // The dismissal item path is the dismissal prefix plus the notification
                        // key, and it is fetched from any node ("*"). Futures.getChecked turns a
                        // failed fetch into IOException.
                        String dismissalPath = DismissalConfig.CURRENT.pathPrefix + "/" + remoteStreamItemId.itemId.notifKey;
                        try {
                            ListenableDataApiReader reader = bridgedItemsController.dataApiReader;
                            LogUtil.debug("ListenableDataApiReader", "Fetching all data items with path ".concat(dismissalPath));
                            ImmutableCollection dismissalItems = (ImmutableList) Futures.getChecked(reader.getDataItems("*", dismissalPath, 0), IOException.class);
                            // When a dismissal exists, its single item is parsed as a
                            // DismissalRequest. A parse failure throws
                            // InvalidProtocolBufferException, which is an IOException, so it is
                            // logged below and bridging still goes ahead.
                            if (!dismissalItems.isEmpty()) {
                                byte[] dismissalData = ((DataItemSnapshot) IterableUtil.getOnlyElement(dismissalItems)).data;
                                ExtensionRegistryLite registry = ExtensionRegistryLite.getGeneratedRegistry();
                                GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(DismissalRequest.DEFAULT_INSTANCE, dismissalData, 0, dismissalData.length, registry);
                                // Reject messages with missing required fields
                                if (message != null) {
                                    // A memoized state of 1 skips the check and 0 rejects the
                                    // message outright. Any other value runs the schema check and
                                    // stores the result back through dynamicMethod(2, ...).
                                    byte initializedState = (Byte) message.dynamicMethod(1, null);
                                    if (initializedState != 1) {
                                        boolean initialized = false;
                                        if (initializedState != 0) {
                                            initialized = LiteSchemas.INSTANCE.schemaFor(message).isInitialized(message);
                                            message.dynamicMethod(2, initialized ? message : null);
                                        }
                                        if (!initialized) {
                                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                                        }
                                    }
                                }
                                // Only a dismissal with a lower revision than the incoming item is
                                // removed: a dismissal at revision 3 against an item at revision 5
                                // is removed, while one at revision 5 or 6 is kept.
                                if (((DismissalRequest) message).revision < remoteStreamItemId.itemId.revision) {
                                    bridgedItemsController.removeDismissal(dismissalPath);
                                }
                            }
                        } catch (IOException e) {
                            LogUtil.error("WBridgedItemsController", "Error occurred while parsing the notification dismissal request data item.");
                        }
                    }
                    // The false flag marks this live update, as opposed to full-sync rehydration,
                    // which passes true.
                    bridgedItemsController.bridgeItem(pendingAction, remoteStreamItemId, putDataRequest, false);
                    return true;
                }
                if (dataEvent.getCount() != 2) {
                    throw new IllegalArgumentException("Unrecognized data event type");
                }
                NotificationBridger bridger = (NotificationBridger) controller.a;
                BridgedItemsController bridgedItemsController = bridger.syncManager;
                String pendingAction = bridger.pendingAction;
                Uri uri = dataItem.getUri();
                if (bridgedItemsController.fullSyncPending) {
                    bridgedItemsController.timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_IGNORE_DELETE_EVENT_FULL_SYNC_PENDING, uri.toString());
                    return true;
                }
                // For a deletion, the remote id is parsed from the URI only, not from a snapshot.
                RemoteStreamItemId remoteStreamItemId = DataToStreamConverter.remoteIdFromUri(uri);
                BridgerRecords records = bridgedItemsController.records;
                // The local mapping is dropped and its revision is added to cancelled before the
                // stream item is cancelled. An id with no mapping is only logged, with no metric,
                // cancel or flush.
                StreamItemIdAndRevision streamItemIdAndRevision = records.getLocalId(remoteStreamItemId);
                if (streamItemIdAndRevision != null) {
                    records.cancelled.add(new CancelledRevision(streamItemIdAndRevision));
                    records.remove(remoteStreamItemId);
                }
                if (streamItemIdAndRevision == null) {
                    LogUtil.warn("WBridgedItemsController", String.format("  skipping cancel of unknown remote notification %s", remoteStreamItemId));
                    bridgedItemsController.timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_IGNORE_DATA_ITEM_DELETE_EVENT_UNKNOWN_REMOTE_NOTIFICATION, remoteStreamItemId.toString());
                    return true;
                }
                bridgedItemsController.timelineLogger.logEventWithDetail(TimelineEvent.BRIDGER_ON_DATA_ITEM_DELETED, remoteStreamItemId.toString());
                // Reports the removal with an Envelope4 whose payload is a TripleString carrying
                // only the source package name.
                SyncManager syncManager = bridgedItemsController.eventLogger;
                WearEventCode wearEventCode = WearEventCode.WEAR_STREAM_BACKEND_REMOTE_NOTIF_REMOVE;
                StreamItemIdAndRevision itemId = remoteStreamItemId.itemId;
                GeneratedMessageLite.Builder envelopeBuilder = new Envelope4Builder();
                GeneratedMessageLite.Builder packageBuilder = new TripleStringBuilder();
                String packageName = itemId.packageName;
                // Copy the message before writing if it is no longer mutable
                if ((packageBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    packageBuilder.copyOnWrite();
                }
                TripleString packageMessage = (TripleString) packageBuilder.instance;
                // getClass() throws NullPointerException for a null package name before it is
                // written into the message.
                packageName.getClass();
                packageMessage.bitField0 |= 1;
                packageMessage.packageName = packageName;
                TripleString tripleString = (TripleString) packageBuilder.build();
                if ((envelopeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    envelopeBuilder.copyOnWrite();
                }
                Envelope4 envelope4 = (Envelope4) envelopeBuilder.instance;
                tripleString.getClass();
                envelope4.payload = tripleString;
                envelope4.payloadCase = 1;
                syncManager.updateEntry(wearEventCode, (Envelope4) envelopeBuilder.build());
                // When dismissals are supported, the notification's dismissal item is removed
                // along with it.
                if (bridgedItemsController.isDismissalSupported()) {
                    bridgedItemsController.removeDismissal(DismissalConfig.CURRENT.pathPrefix + "/" + remoteStreamItemId.itemId.notifKey);
                }
                WatchStreamManager watchStreamManager = bridgedItemsController.watchStreamManager;
                Preconditions.checkNotNull(watchStreamManager);
                // The watch stream manager must be non-null. The cancel uses the local id found
                // above, and flush is then called with pendingAction, which full sync sets to the
                // local node id.
                watchStreamManager.cancel(streamItemIdAndRevision, "remote cancel");
                bridgedItemsController.flush(pendingAction);
                return true;
            }
            case 2: {
                // An action request carries the remote item id, action index, wearable flag,
                // intent id, optional remote-input results and an optional remote intent. Local
                // delivery is tried first, and the RPC further down is the fallback.
                BridgedActionRequest messageEvent = (BridgedActionRequest) object2;
                RemoteStreamItemId streamItem = messageEvent.remoteId;
                String intentId = messageEvent.intentId;
                int actionIndex = messageEvent.actionIndex;
                boolean isWearableAction = messageEvent.isWearableAction;
                DataMap resultsDataMap = messageEvent.remoteInputResults;
                LayeredSnapshot remoteIntent = messageEvent.remoteIntent;
                NotificationBridger bridger = (NotificationBridger) ((MultiTargetHolder) this.owner.target).a;
                BridgerRemoteIntents remoteIntents = bridger.remoteIntents;
                Intent rpcCallbackIntent = bridger.rpcCallbackIntent;
                // Breaking out of this block or falling through it leads to the RPC; only a
                // successful local delivery returns early.
                localDelivery: {
                    if (remoteIntent != null) {
                        String sourcePackageName = streamItem.itemId.packageName;
                        // The allowlist is the comma-separated flag value, cached under the
                        // remote-intents lock. For example, "a.b,c.d" allows exactly those two
                        // packages, and the source package must match one exactly.
                        String allowedPackages = (String) BridgerFlags.REMOTE_INTENT_PACKAGES.get();
                        boolean allowed;
                        synchronized (remoteIntents.lock) {
                            // Re-parse the package list only when the flag value changed
                            if (!allowedPackages.equals(remoteIntents.allowlistSource)) {
                                remoteIntents.allowlistSource = allowedPackages;
                                remoteIntents.allowedPackages = ImmutableSet.copyOf(allowedPackages.split(","));
                            }
                            allowed = remoteIntents.allowedPackages.contains(sourcePackageName);
                        }
                        if (!allowed) {
                            Log.i("BridgerRemoteIntents", "Ignoring remote intent from non-whitelisted package: ".concat(String.valueOf(sourcePackageName)));
                        } else {
                            // The rebuilt intent targets the declared action and package, receives
                            // the remote extras, and is stamped with the sender package name.
                            Intent intent = new Intent((String) remoteIntent.action).setPackage((String) remoteIntent.packageName);
                            if (!intent.getBooleanExtra("is_bridged_content_intent", false)) {
                                Object extras = remoteIntent.extras;
                                if (extras != null) {
                                    intent.putExtras((Bundle) extras);
                                }
                                intent.putExtra("com.google.android.wearable.preview.extra.SENDER_PACKAGE_NAME", sourcePackageName);
                                // The target type selects the lookup: 2 for activities, 3 for
                                // services, 1 for broadcast receivers. Any other type skips local
                                // delivery and goes to the RPC.
                                int type = remoteIntent.targetType;
                                List<ResolveInfo> resolveInfoList;
                                if (type == 2) {
                                    resolveInfoList = remoteIntents.context.getPackageManager().queryIntentActivities(intent, 0);
                                } else if (type == 3) {
                                    resolveInfoList = remoteIntents.context.getPackageManager().queryIntentServices(intent, 0);
                                } else {
                                    if (type != 1) {
                                        break localDelivery;
                                    }
                                    resolveInfoList = remoteIntents.context.getPackageManager().queryBroadcastReceivers(intent, 0);
                                }
                                // Only a component guarded by the SEND_REMOTE_INTENT preview
                                // permission is used, and the first match in resolve order wins.
                                // Resolved components without that permission are skipped.
                                ComponentName componentName = null;
                                if (resolveInfoList != null) {
                                    for (ResolveInfo resolveInfo : resolveInfoList) {
                                        if (resolveInfo.activityInfo != null && "com.google.android.wearable.preview.permission.SEND_REMOTE_INTENT".equals(resolveInfo.activityInfo.permission)) {
                                            componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                                            break;
                                        }
                                        if (resolveInfo.serviceInfo == null || !"com.google.android.wearable.preview.permission.SEND_REMOTE_INTENT".equals(resolveInfo.serviceInfo.permission)) continue;
                                        componentName = new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
                                        break;
                                    }
                                }
                                if (componentName != null) {
                                    intent.setComponent(componentName);
                                    type = remoteIntent.targetType;
                                    if (type == 2) {
                                        if (Log.isLoggable("BridgerRemoteIntents", 3)) {
                                            Log.d("BridgerRemoteIntents", "Sending remote intent locally to activity " + componentName.toString() + " from " + sourcePackageName);
                                        }
                                        // Activities started from outside an activity need FLAG_ACTIVITY_NEW_TASK
                                        intent.setFlags(remoteIntent.flags | 0x10000000);
                                        // On API 30 and above, the activity is started through a
                                        // TaskStackBuilder so its parent stack is added too; older
                                        // versions start it directly.
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            TaskStackBuilder.create(remoteIntents.context).addNextIntentWithParentStack(intent).startActivities();
                                            return true;
                                        }
                                        remoteIntents.context.startActivity(intent);
                                        return true;
                                    }
                                    if (type == 3) {
                                        if (Log.isLoggable("BridgerRemoteIntents", 3)) {
                                            Log.d("BridgerRemoteIntents", "Sending remote intent locally to service " + componentName.toString() + " from " + sourcePackageName);
                                        }
                                        remoteIntents.context.startService(intent);
                                        return true;
                                    }
                                    // Type 1 is the only type that can reach this point, so the
                                    // intent is broadcast.
                                    if (Log.isLoggable("BridgerRemoteIntents", 3)) {
                                        Log.d("BridgerRemoteIntents", "Sending remote intent locally to receiver " + componentName.toString() + " from " + sourcePackageName);
                                    }
                                    remoteIntents.context.sendBroadcast(intent);
                                    return true;
                                }
                                // With no matching component, the action falls through to the RPC
                                // to the creating node.
                                if (Log.isLoggable("BridgerRemoteIntents", 3)) {
                                    Log.d("BridgerRemoteIntents", "No components resolved for remote intent from " + sourcePackageName + " intent=" + intent + "; type=" + remoteIntent.targetType);
                                }
                            }
                        }
                    }
                }
                // The RPC payload names the command, the item's wire-safe path, the action index,
                // the wearable flag and the intent id. Remote-input results are added only when
                // present.
                DataMap dataMap = new DataMap();
                dataMap.putString("rpc_command", "bridged_action");
                dataMap.putString("remote_stream_item_id", streamItem.toWireSafeUriPath());
                dataMap.putInt("action_index", actionIndex);
                dataMap.putBoolean("is_wearable_action", isWearableAction);
                dataMap.putString("intent_id", intentId);
                if (resultsDataMap != null) {
                    dataMap.putDataMap("remote_input_results", resultsDataMap);
                }
                String nodeId = streamItem.creatorNodeId;
                // Without a callback intent, the RPC goes directly to the item's creator node on
                // /rpc. With one, the same payload is serialized into a copy of that intent and
                // handed to the component the intent names.
                if (rpcCallbackIntent == null) {
                    RpcClient.getInstance(remoteIntents.context, "bridger").sendRpc(nodeId, dataMap, "/rpc", null);
                    return true;
                }
                Intent intent2 = new Intent(rpcCallbackIntent);
                intent2.putExtra("com.google.android.clockwork.actions.RpcWithCallback.feature_tag", "bridger");
                intent2.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/rpc");
                intent2.putExtra("com.google.android.clockwork.actions.RpcWithCallback.node", nodeId);
                intent2.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data", dataMap.toByteArray());
                // The callback intent must name a component: a class name ending in Service is
                // started as a service, and anything else as an activity.
                if (intent2.getComponent().getClassName().endsWith("Service")) {
                    remoteIntents.context.startService(intent2);
                    return true;
                }
                remoteIntents.context.startActivity(intent2);
                return true;
            }
            case 4: {
                // Full sync resolves the local node id, starts the bridge-mode reader and the sync
                // manager's full sync, then rebuilds all bridged items from stored data items.
                MultiTargetHolder controller = (MultiTargetHolder) this.owner.target;
                ((NotificationBridger) controller.a).metrics.record(TimelineEvent.BRIDGER_FULL_SYNC_START);
                Object bridgerObject = controller.a;
                String localNodeId;
                try {
                    // The callee may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // A null id and a read failure both end in handleSyncFailure without touching
                    // the records.
                    localNodeId = ((NotificationBridger) bridgerObject).bridgerSettings.getLocalNodeId();
                } catch (IOException iOException) {
                    ((NotificationBridger) bridgerObject).metrics.recordError(TimelineEvent.BRIDGER_GET_LOCAL_NODEID_ERROR, iOException);
                    localNodeId = null;
                }
                if (localNodeId == null) {
                    ((NotificationBridger) controller.a).handleSyncFailure();
                    return true;
                }
                NotificationBridger bridger = (NotificationBridger) controller.a;
                // The local node id is stored in pendingAction and later passed to bridgeItem and
                // flush.
                bridger.pendingAction = localNodeId;
                BridgerModeReader dispatcher = bridger.dispatcher;
                // Initialization is handed to the dispatcher's executor rather than run inline.
                IndexedTask initializeTask = new IndexedTask(dispatcher, 8);
                ((Executor) dispatcher.executor).execute(new NamedRunnable("BridgerModeReader#initialize", initializeTask));
                ((NotificationBridger) controller.a).syncManager.beginFullSync();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // The stored data items are read before anything is cleared, so an IOException
                    // here leaves the records and the pending flag as they were.
                    List list = (ImmutableList) Futures.getChecked(((NotificationBridger) controller.a).serviceHolder.getDataItemsWithPath(DismissalPaths.DISMISSAL_URI.getPath()), IOException.class);
                    NotificationBridger persisted = (NotificationBridger) controller.a;
                    BridgedItemsController bridgedItemsController = persisted.syncManager;
                    String pendingAction = persisted.pendingAction;
                    List list2 = persisted.streamManager.getStreamItems();
                    // Setting fullSyncPending makes the data-change and delete branches drop their
                    // events until the flag is cleared at the end. The records, the cancelled list
                    // and the pending changes start empty.
                    bridgedItemsController.fullSyncPending = true;
                    BridgerRecords records = bridgedItemsController.records;
                    records.remoteToLocal.clear();
                    records.cancelled.clear();
                    bridgedItemsController.pendingChanges.clear();
                    IndexedArrayMap rehydrated = new IndexedArrayMap();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DataItemSnapshot dataItem = (DataItemSnapshot) list.get(i);
                        // Skip items this node created itself
                        if (!DataToStreamConverter.remoteIdFromUri(dataItem.uri).creatorNodeId.equals(pendingAction)) {
                            rehydrated.put(DataToStreamConverter.toRemoteId(dataItem), dataItem);
                        }
                    }
                    // The remote-to-local map is rebuilt from stream items that have a remote node
                    // id, and it replaces the old map before any item is rehydrated.
                    MutableBiMap remoteToLocal = BiMaps.create();
                    for (StreamItem streamItem : (List<StreamItem>) list2) {
                        if (streamItem.getData().getRemoteNodeId() != null) {
                            remoteToLocal.put(streamItem.getData().getRemoteStreamItemId(), streamItem.getId());
                        }
                    }
                    bridgedItemsController.records.remoteToLocal = remoteToLocal;
                    // Each rehydrated item is bridged again with the full-sync flag set to true.
                    for (int i = 0; i < rehydrated.size; i++) {
                        bridgedItemsController.bridgeItem(pendingAction, (RemoteStreamItemId) rehydrated.keyAt(i), (DataItemSnapshot) rehydrated.valueAt(i), true);
                    }
                    BridgerRecords currentRecords = bridgedItemsController.records;
                    ImmutableList.Builder orphanBuilder = ImmutableList.builder();
                    for (StreamItem streamItem : (List<StreamItem>) list2) {
                        // A stream item with a remote node id whose remote id is absent from the
                        // rehydrated items is an orphan. For example, with stream items mapped to
                        // r1 and r2 and only r1 stored, the r2 item is cancelled.
                        if (streamItem.getData().getRemoteNodeId() != null && !rehydrated.containsKey(currentRecords.getRemoteId(streamItem.getId()))) {
                            LogUtil.debugFormat("BridgerRecords", "  found orphaned notification for stream item %s", streamItem.getId());
                            orphanBuilder.add(streamItem);
                        }
                    }
                    List orphans = orphanBuilder.build();
                    int orphanCount = orphans.size();
                    // Orphans are collected first and handled afterwards; each one has its record
                    // removed and its stream item cancelled, followed by a flush.
                    for (int i = 0; i < orphanCount; i++) {
                        StreamItem streamItem = (StreamItem) orphans.get(i);
                        BridgerRecords orphanRecords = bridgedItemsController.records;
                        orphanRecords.remove(orphanRecords.getRemoteId(streamItem.getId()));
                        WatchStreamManager watchStreamManager = bridgedItemsController.watchStreamManager;
                        Preconditions.checkNotNull(watchStreamManager);
                        watchStreamManager.cancel(streamItem.getId(), "orphaned from data item");
                        bridgedItemsController.flush(pendingAction);
                    }
                    // Only after orphan cleanup is the pending flag cleared, the bridger marked
                    // started, and its retry count reset.
                    bridgedItemsController.fullSyncPending = false;
                    LogUtil.info("NotificationBridger", "  full sync completed");
                    ((NotificationBridger) controller.a).metrics.record(TimelineEvent.BRIDGER_FULL_SYNC_DONE);
                    NotificationBridger synced = (NotificationBridger) controller.a;
                    synced.started = true;
                    synced.retryCount = 0;
                    return true;
                } catch (IOException iOException) {
                    ((NotificationBridger) controller.a).metrics.recordError(TimelineEvent.BRIDGER_READ_DATA_ITEMS_ERROR, iOException);
                    ((NotificationBridger) controller.a).handleSyncFailure();
                    return true;
                }
            }
            case 5: {
                NotificationBridger bridger = (NotificationBridger) ((MultiTargetHolder) this.owner.target).a;
                // Flushes with the stored pendingAction value, which full sync sets to the local
                // node id.
                bridger.syncManager.flush(bridger.pendingAction);
                return true;
            }
            case 6: {
                // The wake-lock state lives on the queue's tracker, not on its target.
                WakeLockTracker tracker = (WakeLockTracker) this.owner.tracker;
                synchronized (tracker.lock) {
                    // Held time is the clock's getCreatedAt value minus the acquire time, for
                    // example 1750 - 1000 = 750 ms. It is recorded only when this release leaves
                    // the lock unheld.
                    long heldMillis = tracker.clock.getCreatedAt() - tracker.lockAcquiredTimeMillis;
                    tracker.wakeLock.release();
                    if (!tracker.wakeLock.isHeld()) {
                        tracker.heldTimeHistogram.record(heldMillis);
                    }
                }
                return true;
            }
            // Unhandled types, including DIAGNOSTICS_REQUEST, return false.
            default:
                return false;
        }
    }
}
