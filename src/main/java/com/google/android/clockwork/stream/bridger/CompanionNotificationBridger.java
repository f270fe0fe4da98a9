/*
 * Keeps this device's notification stream in step with Wearable data items, and runs notification
 * actions and content intents that other nodes ask for over RPC. Data listeners, RPCs and stream
 * changes only post messages to a CompanionBridgerHandler built on the stream looper, which calls
 * back into the handle… methods here. A full sync at startup, and after any failure with jittered
 * backoff, clears records and the pending-intent cache and reconciles stream items with data
 * items. While itemsController.fullSyncPending is set, deletion, dismissal and bridge-mode events
 * are dropped. Item-level work goes through CompanionBridgedItemsController and its delegate,
 * which share records and the cache.
 */
package com.google.android.clockwork.stream.bridger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.RpcWithCallbackListener;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalConstants;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.notificationbridger.NoOpChannelBridger;
import com.google.android.clockwork.common.stream.phone.BridgedNotificationFilter;
import com.google.android.clockwork.common.stream.phone.CompanionBridgerHandler;
import com.google.android.clockwork.common.stream.phone.CompanionBridgerHandlerDumpTask;
import com.google.android.clockwork.common.stream.phone.CompanionBridgerHandler$BridgerMessage;
import com.google.android.clockwork.common.stream.phone.CompanionBridgerHandler$Listener;
import com.google.android.clockwork.common.stream.phone.NotificationPendingIntentCache;
import com.google.android.clockwork.common.stream.phone.NotificationPendingIntentCache$CachedPendingIntent;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.utils.WakeUtils;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamChangeEvent;
import com.google.android.clockwork.stream.StreamLooper;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompanionNotificationBridger implements RpcWithCallbackListener, CompanionBridgerHandler$Listener, Bridger {
    /**
     * Consecutive failed full syncs. requestFullSync scales the retry delay by it, and it is reset
     * to 0 when a full sync completes.
     */
    public int fullSyncFailureCount;
    /**
     * Set once the first full sync completes and never cleared here. Until then the audit passes
     * without checking and the state dump stops early.
     */
    public boolean initialSyncDone;
    /**
     * Local node, set whenever a full sync fetches it and null before that. Its id separates items
     * this node created from other nodes' items.
     */
    public Node node;
    public StreamManager streamManager;
    public CompanionBridgerHandler handler;
    public CompanionBridgedItemsController itemsController;
    public final StreamAuditor streamAuditor;
    public final SmsPackageChecker smsPackageChecker;
    /**
     * Missed-call packages: the GKeys list plus every broadcast receiver of the show-missed-calls
     * action. handleFullSyncRequest fills it only while it is empty.
     */
    public Set<String> appsHandlingMissedCallNotification;

    /**
     * Backoff step per earlier failure: a retry after k failures waits about k seconds before
     * jitter.
     */
    private static long STARTUP_FAILURE_LINEAR_FALLBACK_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Upper bound on any retry delay, ten seconds.
     */
    private static long STARTUP_FAILURE_MAX_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Wait limit, three seconds, for both dumpState and onStreamAudit.
     */
    private static int BRIDGER_DUMPSTATE_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3);
    /**
     * Period of the self-rescheduling pending-intent expiry, five minutes.
     */
    private static long TIME_BETWEEN_INTENT_EXPIRATION = TimeUnit.MINUTES.toMillis(5);

    private Context context;
    private GoogleApiClient client;
    private DataApi dataApi;
    private NodeApi nodeApi;
    private BridgedNotificationFilter bridgedNotificationFilter;
    private WearableHostWithRpcCallback wearableHost;
    private NotificationPendingIntentCache pendingIntentCache;
    private NotificationTimeTracker notificationTimeTracker;
    private CwEventLogger cwEventLogger;
    private SingleDataEventListener channelBridger;
    private DismissalManager dismissalManager;
    private BridgerRecords records;
    /**
     * Data listener registrations made by the public constructor; handleShutdown unregisters each
     * one.
     */
    private List<DataListenerRegistration> dataRegistrations;
    /**
     * Latest diagnostics summary shown in the dump: an in-progress marker, the outgoing request,
     * or the answered map. It is volatile because it is set both by sendDiagnosticRequest and by
     * handler callbacks.
     */
    private volatile String lastDiagnostics;
    /**
     * Data item list logged by the last audit. Read and written only on the handler thread.
     */
    private String lastAuditDiffString;

    /**
     * Chains to the private constructor with the stream looper and channel bridger. It then starts
     * periodic intent expiry, registers four data listeners and installs this as the RPC result
     * provider. Each lambda freezes the event before posting it, so the handler receives an
     * immutable snapshot that is still usable after the callback returns.
     */
    public CompanionNotificationBridger(Context context, GoogleApiClient client, DataApi dataApi, NodeApi nodeApi,
                                        StreamAuditor streamAuditor, NotificationTimeTracker notificationTimeTracker,
                                        BridgedNotificationFilter bridgedNotificationFilter, CwEventLogger cwEventLogger,
                                        SmsPackageChecker smsPackageChecker, StreamManager streamManager,
                                        DismissalManager dismissalManager) {
        this(context, getLooper(context), client, dataApi, nodeApi, streamAuditor,
                notificationTimeTracker, bridgedNotificationFilter, cwEventLogger,
                createChannelBridger(context), smsPackageChecker, streamManager, dismissalManager);
        
        // Starts the expiry cycle; from then on handleExpirePendingIntentsRequest queues each
        // following run.
        this.handler.requestExpirePendingIntents(TIME_BETWEEN_INTENT_EXPIRATION);
        // Registered only after the private constructor has built handler, because each lambda
        // posts to it.
        this.dataRegistrations.add(new DataListenerRegistration(WearableHost.getInstance(this.context), "bridge_mode",
                (dataEvent) -> handler.sendMessageWithWakeLock(CompanionBridgerHandler$BridgerMessage.ON_BRIDGE_MODE_DATA_CHANGED, dataEvent.freeze())));
        // The channel bridger receives its events directly instead of through the handler.
        this.dataRegistrations.add(new DataListenerRegistration(WearableHost.getInstance(this.context), "channelBridger", this.channelBridger));
        this.dataRegistrations.add(new DataListenerRegistration(WearableHost.getInstance(this.context), "remote_dismissal",
                (dataEvent) -> handler.sendMessageWithWakeLock(CompanionBridgerHandler$BridgerMessage.ON_DISMISSAL_DATA_CHANGED, dataEvent.freeze())));
        // Unlike the three registrations above, this one gives no path. Events from the bridger's
        // own WearableHostWithRpcCallback are posted as ON_BRIDGED_ITEM_DATA_CHANGED.
        this.dataRegistrations.add(new DataListenerRegistration(this.wearableHost,
                (dataEvent) -> handler.sendMessageWithWakeLock(CompanionBridgerHandler$BridgerMessage.ON_BRIDGED_ITEM_DATA_CHANGED, dataEvent.freeze())));
        
        // From here on, RPCs arriving on this host reach the onRpcReceived overloads.
        // handleShutdown clears the host's resultListener if it is still this instance.
        wearableHost.setRpcResultProvider(this);
    }

    private static Looper getLooper(Context context) {
        // The handler built on this looper runs every message the bridger posts.
        return (Looper) StreamLooper.LOOPER_INSTANCE.get(context);
    }

    private static SingleDataEventListener createChannelBridger(Context context) {
        // The flag is read, but the no-op channel bridger is used either way
        CommonFeatureFlags.INSTANCE.get(context).isChannelBridgerEnabled();
        return new NoOpChannelBridger();
    }

    /**
     * Builds all collaborators and the handler and wires the items controller. It ends by
     * registering as a stream listener and queuing an immediate full sync, so that first sync is
     * already queued when the public constructor adds its data listeners.
     */
    private CompanionNotificationBridger(Context context, Looper looper, GoogleApiClient client,
                                         DataApi dataApi, NodeApi nodeApi, StreamAuditor streamAuditor,
                                         NotificationTimeTracker notificationTimeTracker,
                                         BridgedNotificationFilter bridgedNotificationFilter,
                                         CwEventLogger cwEventLogger, SingleDataEventListener channelBridger,
                                         SmsPackageChecker smsPackageChecker, StreamManager streamManager,
                                         DismissalManager dismissalManager) {
        this.dataRegistrations = new ArrayList<>();
        this.initialSyncDone = false;
        this.fullSyncFailureCount = 0;
        this.appsHandlingMissedCallNotification = new HashSet<>();
        this.context = context;
        this.client = client;
        this.dataApi = dataApi;
        this.nodeApi = nodeApi;
        this.streamAuditor = streamAuditor;
        this.bridgedNotificationFilter = bridgedNotificationFilter;
        this.wearableHost = WearableHostWithRpcCallback.getInstance(context, "bridger");
        this.pendingIntentCache = new NotificationPendingIntentCache();
        this.notificationTimeTracker = notificationTimeTracker;
        this.cwEventLogger = cwEventLogger;
        this.smsPackageChecker = smsPackageChecker;
        this.records = new BridgerRecords(context, streamAuditor);
        this.channelBridger = channelBridger;
        this.streamManager = streamManager;
        this.dismissalManager = dismissalManager;
        
        // Wake lock tagged NotificationBridger, wrapped in InstrumentedWakeLock and handed to the
        // handler.
        PowerManager pm = (PowerManager) context.getSystemService("power");
        InstrumentedWakeLock wakeLock = new InstrumentedWakeLock(pm.newWakeLock(1, "NotificationBridger"));
        this.handler = new CompanionBridgerHandler(this, looper, wakeLock);
        
        // The delegate and the controller each need the other. The delegate is built first without
        // the controller and receives it through the assignment below.
        CompanionBridgedItemsController$Delegate bridgedItemsControllerDelegate = new CompanionBridgedItemsController$Delegate(
                this.context, this.records, this, this.streamManager, this.client, this.dataApi,
                new CompanionNotificationBridgerItemsDelegate$StreamItemFlagger(this),
                this.notificationTimeTracker, this.pendingIntentCache, this.streamAuditor, this.cwEventLogger);
                
        this.itemsController = new CompanionBridgedItemsController(bridgedItemsControllerDelegate,
                this.streamAuditor, this.pendingIntentCache, this.records, this.dismissalManager,
                this.bridgedNotificationFilter);
                
        // Must be set before any message is handled, because delegate calls such as
        // del.itemsController.flushStreamChanges go through this field.
        bridgedItemsControllerDelegate.itemsController = this.itemsController;
        
        // Registered only after itemsController exists, because onStreamChange queues straight
        // into itemsController.queuedEvents.
        streamManager.addListener(this);
        // With a delay of 0, the first full sync runs as soon as the handler's looper reaches it.
        this.handler.requestFullSync(0L);
    }

    @Override
    public final DismissalManager getDismissalManager() {
        return dismissalManager;
    }

    @Override
    public final void handleFullSyncRequest() {
        if (Log.isLoggable("NotificationBridger", 3)) {
            Log.d("NotificationBridger", "handleFullSync");
        }
        streamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_START");
        
        // Filled only while empty, so later syncs reuse the first result. GKeys entries come
        // first, then each receiver package of the show-missed-calls action.
        if (appsHandlingMissedCallNotification.size() == 0) {
            String[] missedCallApps = ((String) GKeys.MISSED_PHONE_CALL_APPS.retrieve()).split(",");
            Collections.addAll(appsHandlingMissedCallNotification, missedCallApps);
            
            Intent intent = new Intent("android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION");
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (receivers != null && !receivers.isEmpty()) {
                for (ResolveInfo receiver : receivers) {
                    // Receivers without activityInfo or with an empty package name are skipped.
                    if (receiver.activityInfo != null && !TextUtils.isEmpty(receiver.activityInfo.packageName)) {
                        appsHandlingMissedCallNotification.add(receiver.activityInfo.packageName);
                    }
                }
            }
        }

        // Blocks on the GMS result. A failed status leaves localNode null, which triggers a retry
        // below.
        NodeApi.GetLocalNodeResult result = (NodeApi.GetLocalNodeResult) WearableHost.await(Wearable.NodeApi.getLocalNode(client));
        Node localNode = null;
        if (result.getStatus().isSuccess()) {
            localNode = result.getNode();
        } else {
            String errStr = String.valueOf(result.getStatus());
            Log.w("NotificationBridger", new StringBuilder(26 + String.valueOf(errStr).length()).append("error getting local node: ").append(errStr).toString());
            streamAuditor.maybeLogEvent("BRIDGER_ERROR", new StringBuilder(26 + String.valueOf(errStr).length()).append("error getting local node: ").append(errStr).toString());
        }
        
        if (localNode == null) {
            requestFullSync();
        } else {
            // Stored before the data fetch so that the lambda below and later handlers use the new
            // node.
            this.node = localNode;
            // Stays true unless the lambda finishes every step. A null buffer or a failed step
            // leaves deletion, dismissal and bridge-mode events ignored until a retry succeeds.
            this.itemsController.fullSyncPending = true;
            getDataItems((dataItems) -> {
                if (dataItems != null) {
                    CompanionBridgedItemsController controller = this.itemsController;
                    Node n = this.node;
                    List<StreamItem> items = this.streamManager.getItems(false);
                    Set<String> remoteDataItemPaths = new HashSet<>();
                    boolean fullSyncComplete = true;
                    
                    controller.fullSyncPending = true;
                    // Records, cached intents and dismissal ids are wiped so nothing from before
                    // the sync survives. refreshFromStreamItems refills records only after every
                    // push and delete has succeeded.
                    controller.records.clear();
                    controller.pendingIntentCache.clear();
                    controller.dismissalIds.clear();
                    
                    // Collects the paths of data items this node created and leaves other nodes'
                    // items alone. Example: own items at paths A, B and C, with bridgeable stream
                    // items for A and C, leave {B} after the next loop, and B is deleted as an
                    // orphan.
                    for (DataItem dataItem : dataItems) {
                        RemoteStreamItemId remoteId = DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(dataItem.getUri());
                        if (remoteId.creatorNodeId.equals(n.getId())) {
                            remoteDataItemPaths.add(dataItem.getUri().getPath());
                        }
                    }
                    
                    for (StreamItem item : items) {
                        // A non-bridgeable item is neither pushed nor taken out of the orphan set,
                        // so a leftover data item for it gets deleted.
                        if (!controller.shouldBridgeItem(item)) continue;
                        remoteDataItemPaths.remove(StreamItemToDataMapConverter.dataItemPathForStreamItem(item, n.getId()));
                        // The first failed push ends the loop, and the retry redoes every item
                        // from the start.
                        if (!controller.delegate.updateDataItemForStreamItem(n, item, false)) {
                            fullSyncComplete = false;
                            break;
                        }
                    }
                    
                    if (fullSyncComplete) {
                        // A failed orphan delete leaves records cleared and the sync pending.
                        if (controller.delegate.deleteOrphanedLocalDataItems(remoteDataItemPaths)) {
                            controller.records.refreshFromStreamItems(items);
                        } else {
                            fullSyncComplete = false;
                        }
                    }
                    
                    controller.fullSyncPending = !fullSyncComplete;
                    if (!controller.fullSyncPending) {
                        if (Log.isLoggable("NotificationBridger", 3)) {
                            Log.d("NotificationBridger", "  full sync completed");
                        }
                        streamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_DONE");
                        initialSyncDone = true;
                        // Success resets the backoff, so the next failure retries with no delay.
                        fullSyncFailureCount = 0;
                        return;
                    }
                }
                // Reached for a null buffer or any failed step.
                requestFullSync();
            });
        }
    }

    /**
     * Blocks for the data items matching BridgerConstants.DATA_ITEM_URI_PREFIX and calls the
     * consumer synchronously with the buffer, or with null on a failed status. The buffer is
     * released in finally right after accept returns, whatever the status, so the consumer must
     * not keep the buffer or its items.
     */
    private final void getDataItems(CompanionNotificationBridger$DataItemBufferConsumer consumer) {
        DataItemBuffer buffer = (DataItemBuffer) WearableHost.await(Wearable.DataApi.getDataItems(client, BridgerConstants.DATA_ITEM_URI_PREFIX, 1));
        try {
            if (!buffer.mStatus.isSuccess()) {
                String errStr = String.valueOf(buffer.mStatus);
                Log.w("NotificationBridger", new StringBuilder(25 + String.valueOf(errStr).length()).append("error getting dataItems: ").append(errStr).toString());
                streamAuditor.maybeLogEvent("BRIDGER_ERROR", buffer.mStatus.getStatusMessage());
                consumer.accept(null);
            } else {
                consumer.accept(buffer);
            }
        } finally {
            buffer.release();
        }
    }

    @Override
    public final void requestFullSync() {
        if (!handler.handler.hasMessages(CompanionBridgerHandler$BridgerMessage.FULL_SYNC)) {
            // Also set here, so events are ignored while the retry waits.
            itemsController.fullSyncPending = true;
            streamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_REQUESTED");
            
            long backoffMs = fullSyncFailureCount * STARTUP_FAILURE_LINEAR_FALLBACK_MS;
            // Incremented after the base is taken, so the first retry after a success uses 0 ms.
            fullSyncFailureCount++;
            
            long delayMs = Math.min((long) (backoffMs * (new Random().nextFloat() + 0.5f)), STARTUP_FAILURE_MAX_RETRY_DELAY_MS);
            Log.i("NotificationBridger", new StringBuilder(40).append("Retry startup in ").append(delayMs).append(" ms").toString());
            handler.requestFullSync(delayMs);
        }
    }

    @Override
    public final void handleExpirePendingIntentsRequest() {
        this.pendingIntentCache.expire(null, null);
        handler.requestExpirePendingIntents(TIME_BETWEEN_INTENT_EXPIRATION);
    }

    @Override
    public final void handleFlushStreamChangeRequest() {
        itemsController.flushStreamChanges(node);
    }

    @Override
    public final void handleShutdown() {
        if (Log.isLoggable("NotificationBridger", 3)) {
            Log.d("NotificationBridger", "handleShutdown");
        }
        
        WearableHostWithRpcCallback h = this.wearableHost;
        // A different listener installed since then is left in place; only a log line records the
        // mismatch.
        if (h.resultListener == this) {
            h.resultListener = null;
        } else {
            Log.d("HostWithRpcCallback", "Tried to remove result listener that wasn't set");
        }
        
        for (DataListenerRegistration reg : this.dataRegistrations) {
            reg.unregister();
        }
        
        pendingIntentCache.clear();
    }

    @Override
    public final void handleBridgedItemDataChanged(DataEvent event) {
        if (event.getType() == 1) {
            if (Log.isLoggable("NotificationBridger", 4)) {
                Log.i("NotificationBridger", "Ignoring change event for bridged-notification data item");
            }
        } else if (event.getType() == 2) {
            if (Log.isLoggable("NotificationBridger", 3)) {
                Log.d("NotificationBridger", "handleDataItemDeleted");
            }
            CompanionBridgedItemsController controller = this.itemsController;
            Node n = this.node;
            Uri uri = event.getDataItem().getUri();
            
            // While a full sync is pending the deletion is dropped; the sync itself deletes or
            // re-pushes data items to match the stream.
            if (controller.fullSyncPending) {
                if (Log.isLoggable("CBridgedItemsController", 3)) {
                    String s = String.valueOf(uri);
                    Log.d("CBridgedItemsController", new StringBuilder(58 + String.valueOf(s).length()).append("  ignoring data item deletion while full sync is pending: ").append(s).toString());
                }
                controller.streamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_DELETED_NOT_READY");
            } else {
                RemoteStreamItemId remoteId = DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(uri);
                // Cached intents for the item are expired even when another node created it.
                controller.pendingIntentCache.expire(remoteId);
                controller.streamAuditor.maybeLogNotifEvent("BRIDGER_DATA_ITEM_DELETED", remoteId.itemId, remoteId.creatorNodeId);
                
                // Only items this node created map to a local stream item. For other nodes' items,
                // handling stops after expiry and logging.
                if (remoteId.creatorNodeId.equals(n.getId())) {
                    StreamItemId itemId = remoteId.itemId;
                    StreamItem item = controller.delegate.streamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I3MMH99HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6AR9R0(itemId);
                    
                    if (item != null) {
                        // A local item that is not bridgeable is kept.
                        if (!controller.shouldBridgeItem(item)) {
                            if (Log.isLoggable("CBridgedItemsController", 3)) {
                                String s = String.valueOf(itemId);
                                Log.d("CBridgedItemsController", new StringBuilder(51 + String.valueOf(s).length()).append("  not dismissing local non-bridgeable notification ").append(s).toString());
                            }
                        } else {
                            CompanionBridgedItemsController$Delegate del = controller.delegate;
                            if (Log.isLoggable("CNotificationBridger", 3)) {
                                String s = String.valueOf(itemId);
                                Log.d("CNotificationBridger", new StringBuilder(32 + String.valueOf(s).length()).append("  dismissing local notification ").append(s).toString());
                            }
                            // The dismissal runs through the stream manager, and this call blocks
                            // until it returns a revision. Queued stream changes are then flushed
                            // right away rather than waiting for a FLUSH_STREAM_CHANGE message.
                            del.streamManager.runAndBlockForReturnedRevision(new CompanionNotificationBridgerItemsDelegate$$Lambda$0(del, itemId, " Data item deleted"));
                            del.itemsController.flushStreamChanges(n);
                        }
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Unrecognized data event type");
        }
    }

    @Override
    public final void handleDismissalDataChanged(DataEvent event) {
        CompanionBridgedItemsController controller = this.itemsController;
        Node n = this.node;
        DataItem item = event.getDataItem();
        
        // Dropped entirely while syncing, leaving the revision mark untouched.
        if (controller.fullSyncPending) {
            if (Log.isLoggable("CBridgedItemsController", 3)) {
                Log.d("CBridgedItemsController", "  ignoring remote dismissal data item update because full sync is pending.");
            }
            return;
        }
        
        long lastRev = controller.records.lastProcessedRemoteRevision;
        long newLastRev = lastRev;
        List<StreamItemId> dismissedIds = new ArrayList<>();
        ArrayList<DataMap> pending = DataMapItem.fromDataItem(item).getDataMap().getDataMapArrayList("pending");
        
        // Without a pending array, nothing is dismissed or flushed and the mark stays put.
        if (pending != null) {
            for (DataMap map : pending) {
                // The id string and the r_c value are parsed into a RemoteStreamItemId, with the
                // second argument fixed at -1.
                RemoteStreamItemId remoteId = RemoteStreamItemId.fromWireSafeUriPath(map.getString("id"), -1L, map.getLong("r_c", 0L));
                if (remoteId.creatorNodeId.equals(n.getId())) {
                    long rev = map.getLong("r_r", 0L);
                    if (rev > lastRev) {
                        controller.pendingIntentCache.expire(remoteId.itemId);
                        controller.streamAuditor.maybeLogNotifEvent("BRIDGER_DATA_ITEM_DELETED", remoteId.itemId, remoteId.creatorNodeId);
                        dismissedIds.add(remoteId.itemId);
                        newLastRev = Math.max(newLastRev, rev);
                    }
                }
            }
            
            // Written back even when no entry passed, in which case it keeps its old value.
            controller.records.lastProcessedRemoteRevision = newLastRev;
            CompanionBridgedItemsController$Delegate del = controller.delegate;
            StreamItemId[] idsArray = (StreamItemId[]) dismissedIds.toArray(new StreamItemId[0]);
            
            if (Log.isLoggable("CNotificationBridger", 3)) {
                int count = idsArray.length;
                Log.d("CNotificationBridger", new StringBuilder(44).append("  dismissing ").append(count).append(" local notifications").toString());
            }
            // An empty id array still goes through the dismissal call and the flush.
            del.streamManager.runAndBlockForReturnedRevision(new CompanionNotificationBridgerItemsDelegate$$Lambda$1(del, idsArray, "Bridge mode dismissal"));
            del.itemsController.flushStreamChanges(n);
        }
    }

    @Override
    public final void handleBridgeModeFeatureDataEventReceived(DataEvent event) {
        if (itemsController.fullSyncPending) {
            if (Log.isLoggable("NotificationBridger", 3)) {
                Log.d("NotificationBridger", "  ignoring because full sync is pending.");
            }
            streamAuditor.maybeLogEvent("BRIDGER_DATA_ITEM_BRIDGE_NOT_READY");
            return;
        }
        
        String uriPath = event.getDataItem().getUri().getPath();
        if (uriPath.startsWith(DismissalConstants.PATH_DISMISSAL_DATA_ITEM)) {
            dismissalManager.onDismissalDataEventReceived(event);
        } else if (uriPath.startsWith(BridgerConstants.PATH_DIAGNOSTIC_DATA_ITEM)) {
            // Copies the received item into a new urgent put request, so an answer can be written
            // back to the same path.
            PutDataMapRequest diagnosticsRequest = PutDataMapRequest.createFromDataMapItem(DataMapItem.fromDataItem(event.getDataItem())).setUrgent();
            
            DataMap diagnostics = diagnosticsRequest.getDataMap();
            String requester = diagnostics.getString("requester", "");

            // This node asked: the item now holds the replies so far, and they become
            // lastDiagnostics.
            if (requester.equals(node.getId())) {
                lastDiagnostics = diagnosticsToString(diagnostics);
                Log.i("NotificationBridger", lastDiagnostics);
            } else if (!diagnostics.containsKey(node.getId())) {
                diagnostics.putString(node.getId(), "OK");
                Log.i("NotificationBridger", diagnosticsToString(diagnostics));

                GoogleApiClient c = this.client;
                PutDataRequest request = diagnosticsRequest.asPutDataRequest();
                request.setUrgent();
                WearableHost.consumeUnchecked(Wearable.DataApi.putDataItem(c, request));
            }
        }
    }
    
    @Override
    public final void sendDiagnosticRequest() {
        Log.i("NotificationBridger", "requesting diagnostics");
        long ts = System.currentTimeMillis();
        lastDiagnostics = new StringBuilder(32).append("in progress ").append(ts).toString();
        handler.handler.sendMessage(CompanionBridgerHandler$BridgerMessage.DIAGNOSTICS_REQUEST, null);
    }

    @Override
    public final void handleDiagnosticsRequest() {
        if (node == null) {
            Log.w("NotificationBridger", "Skipping diagnostics request: local node not known yet");
            return;
        }
        String uri = BridgerConstants.PATH_DIAGNOSTIC_DATA_ITEM;
        long ts = System.currentTimeMillis();
        String newUri = new StringBuilder(21 + String.valueOf(uri).length()).append(uri).append("/").append(ts).toString();
        
        PutDataMapRequest req = PutDataMapRequest.create(newUri).setUrgent();
        DataMap map = req.getDataMap();
        map.putString("requester", node.getId());
        map.putLong("timestamp", System.currentTimeMillis());
        
        lastDiagnostics = diagnosticsToString(map);
        WearableHost.consumeUnchecked(Wearable.DataApi.putDataItem(client, req.asPutDataRequest()));
    }

    /**
     * Flattens a DataMap into "{key: value;...}" in keySet order. For example, requester n1 and
     * entry n2 set to OK give "{requester: n1;n2: OK;}" when the keys come in that order.
     */
    private static String diagnosticsToString(DataMap map) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (String key : (Set<String>) map.keySet()) {
            sb.append(key).append(": ").append(map.get(key)).append(";");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void onRpcReceived(MessageEvent messageEvent) {
        DataMap payload = DataMap.fromByteArray(messageEvent.getData());
        if (isBridgedContentIntentRpc(payload)) {
            handler.sendMessageWithWakeLock(CompanionBridgerHandler$BridgerMessage.ON_BRIDGED_CONTENT_INTENT_RPC_RECEIVED, Pair.create(payload, null));
        } else if (isBridgedActionRpc(payload)) {
            handler.sendMessageWithWakeLock(CompanionBridgerHandler$BridgerMessage.ON_BRIDGED_ACTION_RPC_RECEIVED, Pair.create(payload, null));
        }
    }

    @Override
    public final void onRpcReceived(MessageEvent messageEvent, ResultCallback resultCallback) {
        DataMap payload = DataMap.fromByteArray(messageEvent.getData());
        if (isBridgedContentIntentRpc(payload)) {
            handler.handler.sendMessage(CompanionBridgerHandler$BridgerMessage.ON_BRIDGED_CONTENT_INTENT_RPC_RECEIVED_WITH_CALLBACK, Pair.create(payload, resultCallback));
        } else if (isBridgedActionRpc(payload)) {
            handler.handler.sendMessage(CompanionBridgerHandler$BridgerMessage.ON_BRIDGED_ACTION_RPC_RECEIVED_WITH_CALLBACK, Pair.create(payload, resultCallback));
        } else {
            DataMap errorResult = new DataMap();
            errorResult.putBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful", false);
            errorResult.putInt("com.google.android.clockwork.actions.RpcWithCallback.message_id", 1);
            resultCallback.onResult(errorResult);
        }
    }

    /**
     * Commands are told apart only by the "rpc_command" string; a missing command matches neither
     * check.
     */
    private static boolean isBridgedContentIntentRpc(DataMap payload) {
        return "bridged_content_intent".equals(payload.getString("rpc_command"));
    }

    private static boolean isBridgedActionRpc(DataMap payload) {
        return "bridged_action".equals(payload.getString("rpc_command"));
    }

    @Override
    public final boolean handleBridgedActionRpc(DataMap payload) {
        Bundle remoteInputResults = null;
        // Each remote_input_results entry is a DataMap stored under its input key. Only entries
        // with char_sequence_html become CharSequence results; the others are skipped. A present
        // but empty map yields an empty Bundle, not null.
        if (payload.containsKey("remote_input_results")) {
            DataMap inputResultsMap = payload.getDataMap("remote_input_results");
            Bundle results = new Bundle();
            for (String key : (Set<String>) inputResultsMap.keySet()) {
                DataMap entry = inputResultsMap.getDataMap(key);
                if (entry.containsKey("char_sequence_html")) {
                    results.putCharSequence(key, WifiSettingsListenerV2$CapabilityApiSetter.htmlToCharSequence(entry.getString("char_sequence_html")));
                }
            }
            remoteInputResults = results;
        }

        // Only itemId is used below, so -1 fills both numeric arguments.
        RemoteStreamItemId remoteId = RemoteStreamItemId.fromWireSafeUriPath(payload.getString("remote_stream_item_id"), -1L, -1L);
        int actionIndex = payload.getInt("action_index", 0);
        boolean isWearableAction = payload.getBoolean("is_wearable_action", false);
        String intentId = payload.getString("intent_id");

        if (Log.isLoggable("NotificationBridger", 3)) {
            Log.d("NotificationBridger", "handleBridgedNotificationAction");
        }

        StreamItem item = streamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I3MMH99HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6AR9R0(remoteId.itemId);

        // The item must still be in the local stream; a missing item fails the RPC.
        if (item == null) {
            String s = String.valueOf(remoteId);
            Log.w("NotificationBridger", new StringBuilder(51 + String.valueOf(s).length()).append("Skipping bridged action: stream item not found for ").append(s).toString());
            return false;
        }

        PendingIntent intentToSend = null;
        RemoteInput[] remoteInputs = null;

        if (intentId != null) {
            intentToSend = pendingIntentCache.getIntent(intentId);
            // Remote inputs are read from the cache entry even when getIntent returned null for
            // it; in that case the action fallback below replaces them.
            NotificationPendingIntentCache$CachedPendingIntent cached = (NotificationPendingIntentCache$CachedPendingIntent) pendingIntentCache.intents.get(intentId);
            if (cached != null) {
                remoteInputs = cached.inputs;
            }
            if (intentToSend == null) {
                String s = String.valueOf(intentId);
                Log.w("NotificationBridger", new StringBuilder(51 + String.valueOf(s).length()).append("Bridged action: ").append(s).append(" does not exist in the intent cache").toString());
            }
        }

        if (intentToSend == null) {
            if (isWearableAction) {
                // Indexes are checked against the main page's action counts, and an index at or
                // past the count fails the RPC. Example: with 2 wearable actions, index 2 is
                // rejected.
                if (actionIndex >= item.getMainPage().getWearableActionsCount()) {
                    String s = String.valueOf(item);
                    Log.w("NotificationBridger", new StringBuilder(83 + String.valueOf(s).length()).append("Skipping bridged action: wearable action ").append(actionIndex).append(" does not exist on stream item ").append(s).toString());
                    return false;
                }
                NotificationCompat.Action action = item.getMainPage().getWearableAction(actionIndex);
                intentToSend = action.actionIntent;
                remoteInputs = action.getRemoteInputs();
            } else {
                if (actionIndex >= item.getMainPage().getActionCount()) {
                    String s = String.valueOf(item);
                    Log.w("NotificationBridger", new StringBuilder(81 + String.valueOf(s).length()).append("Skipping bridged action: normal action ").append(actionIndex).append(" does not exist on stream item ").append(s).toString());
                    return false;
                }
                NotificationCompat.Action action = item.getMainPage().getAction(actionIndex);
                intentToSend = action.actionIntent;
                remoteInputs = action.getRemoteInputs();
            }
        }

        // An action can exist without an intent, and that also fails.
        if (intentToSend == null) {
            String s = String.valueOf(item);
            Log.w("NotificationBridger", new StringBuilder(80 + String.valueOf(s).length()).append("Skipping bridged action: action intent does not exist on action for stream item ").append(s).toString());
            return false;
        }

        try {
            if (Log.isLoggable("NotificationBridger", 3)) {
                Object identifier = intentId == null ? (Object) actionIndex : intentId;
                String s1 = String.valueOf(identifier);
                String s2 = String.valueOf(item);
                Log.d("NotificationBridger", new StringBuilder(49 + String.valueOf(s1).length() + String.valueOf(s2).length()).append("  sending action ").append(s1).append(" pending intent for stream item ").append(s2).toString());
            }
            // BridgerRemoteIntents attaches the remote-input results before sending; a cancelled
            // intent returns false.
            BridgerRemoteIntents.sendWithRemoteInputResults(context, intentToSend, remoteInputs, remoteInputResults);
            return true;
        } catch (PendingIntent.CanceledException e) {
            Log.w("NotificationBridger", "Bridged action intent failed: pending intent was cancelled");
            return false;
        }
    }

    @Override
    public final boolean handleBridgedContentIntentRpc(DataMap payload) {
        boolean success = false;
        RemoteStreamItemId remoteId = RemoteStreamItemId.fromWireSafeUriPath(payload.getString("remote_stream_item_id"), -1L, -1L);
        String intentId = payload.getString("intent_id");

        if (Log.isLoggable("NotificationBridger", 3)) {
            Log.d("NotificationBridger", "handleBridgedNotificationContentIntent");
        }

        StreamItem item = streamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I3MMH99HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6AR9R0(remoteId.itemId);

        if (item == null) {
            String s = String.valueOf(remoteId);
            Log.w("NotificationBridger", new StringBuilder(59 + String.valueOf(s).length()).append("Skipping bridged content intent: stream item not found for ").append(s).toString());
        } else {
            PendingIntent contentIntent = null;
            if (intentId != null) {
                contentIntent = pendingIntentCache.getIntent(intentId);
            }
            if (contentIntent == null) {
                contentIntent = item.getContentIntent();
            }

            if (contentIntent == null) {
                String s = String.valueOf(item);
                Log.w("NotificationBridger", new StringBuilder(71 + String.valueOf(s).length()).append("Skipping bridged content intent: content intent does not exist on item ").append(s).toString());
            } else {
                try {
                    if (Log.isLoggable("NotificationBridger", 3)) {
                        String s = String.valueOf(item);
                        Log.d("NotificationBridger", new StringBuilder(49 + String.valueOf(s).length()).append("  sending content pending intent for stream item ").append(s).toString());
                    }
                    contentIntent.send();
                    // Dismissal happens only after send succeeds; the flush pushes the change out
                    // right away.
                    if (item.isAutoCancel()) {
                        streamManager.dismiss(item.id, "Auto cancel on bridged content intent");
                        itemsController.flushStreamChanges(node);
                    }
                    context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                    WakeUtils.wakePhone(context, "NotificationBridger");
                    success = true;
                } catch (PendingIntent.CanceledException e) {
                    Log.w("NotificationBridger", "Bridged content intent failed: pending intent was cancelled");
                }
            }
        }
        return success;
    }

    @Override
    public final void onStreamChange(StreamChangeEvent streamChangeEvent) {
        itemsController.queuedEvents.add(streamChangeEvent);
        handler.handler.sendMessage(CompanionBridgerHandler$BridgerMessage.FLUSH_STREAM_CHANGE, null);
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        CompanionBridgerHandler h = handler;
        long timeout = BRIDGER_DUMPSTATE_TIMEOUT_MS;
        try {
            boolean completed = h.handler.blockHandling(
                    new CompanionBridgerHandlerDumpTask(h, writer, verbose), timeout, TimeUnit.MILLISECONDS);
            if (!completed) {
                h.handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer,
                        TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Log.e("CompanionBridgerHandler", "Interrupted while awaiting bridger dump", e);
            writer.println("Interrupted while awaiting bridger dump");
        }
    }

    @Override
    public final void handleDumpBridgerState(IndentingPrintWriter writer, boolean verbose) {
        writer.println("stream audit");
        writer.increaseIndent();
        // Force logging is switched off and the auditor dumped in finally, so both happen even if
        // the audit throws.
        try {
            streamAuditor.setForceLoggingEnabled(true);
            handleAuditBridgerState$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TIIMG_0();
        } finally {
            streamAuditor.setForceLoggingEnabled(false);
            streamAuditor.dumpState(writer, verbose);
        }

        writer.decreaseIndent();
        writer.println("is notification source");

        // Stops here until the first sync completes; nothing after this point is printed.
        if (!initialSyncDone) {
            writer.println("*** initial sync not done");
            return;
        }

        // Records are cleared at the start of each sync, so while one is pending only the failure
        // count is shown.
        if (itemsController.fullSyncPending) {
            writer.println("*** full sync is pending");
            writer.println(new StringBuilder(45).append("*** number of full sync failures: ").append(fullSyncFailureCount).toString());
            return;
        }

        int bridgedItemsCount = records.countBridgedItems();
        writer.println(new StringBuilder(60).append(bridgedItemsCount).append(" items in bridged items map (bridged from remote)").toString());

        int pendingRemoves = records.countInFlightCancels();
        if (pendingRemoves > 0) {
            writer.println(new StringBuilder(46).append(pendingRemoves).append(" pending remote stream item removes").toString());
        }

        List<TopLevelStreamItem> topLevelItems = streamManager.getTopLevelItems();
        writer.println(new StringBuilder(32).append(topLevelItems.size()).append(" active stream items:").toString());
        writer.increaseIndent();
        
        List<StreamItem> localNonBridgeable = new ArrayList<>();
        List<StreamItem> localBridgeable = new ArrayList<>();
        List<StreamItem> remoteItems = new ArrayList<>();

        // An item counts as remote when records map its id to a remote id; otherwise
        // shouldBridgeItem decides between the two local groups.
        for (TopLevelStreamItem tItem : topLevelItems) {
            StreamItem item = tItem.item;
            if (records.getRemoteStreamItemIdFromLocal(item.id) != null) {
                remoteItems.add(item);
            } else if (itemsController.shouldBridgeItem(item)) {
                localBridgeable.add(item);
            } else {
                localNonBridgeable.add(item);
            }
        }

        writer.println(new StringBuilder(39).append(localNonBridgeable.size()).append(" local non bridgeable items:").toString());
        writer.increaseIndent();
        for (StreamItem item : localNonBridgeable) {
            dumpStreamItem(writer, item);
        }
        writer.decreaseIndent();

        writer.println(new StringBuilder(35).append(localBridgeable.size()).append(" local bridgeable items:").toString());
        writer.increaseIndent();
        for (StreamItem item : localBridgeable) {
            dumpStreamItem(writer, item);
        }
        writer.decreaseIndent();

        writer.println(new StringBuilder(25).append(remoteItems.size()).append(" remote items:").toString());
        writer.increaseIndent();
        for (StreamItem item : remoteItems) {
            dumpStreamItem(writer, item);
        }
        writer.decreaseIndent();

        writer.println(new StringBuilder(26).append(pendingIntentCache.intents.size()).append(" cached intents").toString());
        writer.println(new StringBuilder(29).append("Missed call apps: ").append(appsHandlingMissedCallNotification.size()).toString());
        
        writer.increaseIndent();
        for (String app : appsHandlingMissedCallNotification) {
            writer.println(app);
        }
        writer.decreaseIndent();

        SmsPackageChecker smsChecker = smsPackageChecker;
        // A lastUpdateMs of 0 is reported as never synced. Otherwise the age is shown in whole
        // minutes, truncated, so 150000 ms shows as 2 min.
        if (smsChecker.lastUpdateMs == 0) {
            writer.println("Default SMS app: (never synced)");
        } else {
            String smsApp = TextUtils.isEmpty(smsChecker.defaultSmsPackage) ? "(none)" : smsChecker.defaultSmsPackage;
            long minutesOld = TimeUnit.MILLISECONDS.toMinutes(smsChecker.getCacheAgeMs());
            writer.println(new StringBuilder(48 + String.valueOf(smsApp).length()).append("Default SMS app: ").append(smsApp).append(" (").append(minutesOld).append(" min ago)").toString());
        }

        // Printed only once a diagnostics request or answer has set it.
        if (lastDiagnostics != null) {
            String s = String.valueOf(lastDiagnostics);
            writer.println(s.length() != 0 ? "Last diagnostics: ".concat(s) : new String("Last diagnostics: "));
        }
        // Closes the indent opened for the active stream items.
        writer.decreaseIndent();
    }

    /**
     * Prints an item's id and, when records know one, its remote id. For an unmapped item that
     * fails shouldBridgeItem, it also prints the controller's filtered status.
     */
    private final void dumpStreamItem(IndentingPrintWriter writer, StreamItem item) {
        writer.println(item.id);
        writer.increaseIndent();
        
        RemoteStreamItemId remoteId = records.getRemoteStreamItemIdFromLocal(item.id);
        if (remoteId != null) {
            String s = String.valueOf(remoteId);
            writer.println(new StringBuilder(11 + String.valueOf(s).length()).append("remote id: ").append(s).toString());
        }

        if (remoteId == null) {
            if (!itemsController.shouldBridgeItem(item)) {
                String s = String.valueOf(itemsController.getFilteredStatus(item));
                writer.println(new StringBuilder(33 + String.valueOf(s).length()).append("not bridgeable, bridgeableStatus=").append(s).toString());
            }
        }
        writer.decreaseIndent();
    }

    @Override
    public final boolean onStreamAudit() {
        return handler.auditState(BRIDGER_DUMPSTATE_TIMEOUT_MS);
    }

    @Override
    public final boolean handleAuditBridgerState$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TIIMG_0() {
        if (!initialSyncDone) {
            return true;
        }

        List<StreamItem> localItems = new ArrayList<>();
        Set<StreamItemId> localStreamItemIds = new HashSet<>();
        Set<RemoteStreamItemId> remoteStreamItemIds = new HashSet<>();
        // AtomicBoolean serves as a mutable flag the lambda can set, since a lambda can only
        // capture effectively final locals.
        AtomicBoolean fetchFailed = new AtomicBoolean(false);

        getDataItems((buffer) -> {
            if (buffer == null) {
                // getDataItems has already logged the failure
                fetchFailed.set(true);
            } else if (!buffer.mStatus.isSuccess()) {
                streamAuditor.maybeLogEvent("BRIDGER_ERROR", buffer.mStatus.getStatusMessage());
                fetchFailed.set(true);
            } else {
                // The stream snapshot is taken only when the fetch succeeded, inside the consumer
                // while the buffer is still held.
                localItems.addAll(streamManager.getItems(false));
                Iterator iterator = buffer.iterator();
                while (iterator.hasNext()) {
                    DataItem item = (DataItem) iterator.next();
                    // This node's data items are kept by item id, other nodes' by full remote id.
                    RemoteStreamItemId remoteId = DataMapToStreamItemConverter.remoteStreamItemIdFromDataItem(item);
                    if (remoteId.creatorNodeId.equals(node.getId())) {
                        localStreamItemIds.add(remoteId.itemId);
                    } else {
                        remoteStreamItemIds.add(remoteId);
                    }
                }
            }
        });

        if (fetchFailed.get()) {
            return false;
        }

        List<String> diffList = new ArrayList<>();
        for (StreamItemId id : localStreamItemIds) {
            String detail = StreamAuditor.getAuditDetailString(id);
            String prefix = String.valueOf(detail);
            diffList.add(prefix.length() != 0 ? "LOCAL_DATA_ITEM: ".concat(prefix) : new String("LOCAL_DATA_ITEM: "));
        }
        for (RemoteStreamItemId id : remoteStreamItemIds) {
            String detail = StreamAuditor.getAuditDetailString(id.itemId, id.creatorNodeId);
            String prefix = String.valueOf(detail);
            diffList.add(prefix.length() != 0 ? "REMOTE_DATA_ITEM: ".concat(prefix) : new String("REMOTE_DATA_ITEM: "));
        }

        // Sorting makes the string independent of HashSet order, so an unchanged set of items
        // gives an identical string and is not logged again.
        Collections.sort(diffList);
        StringBuilder sb = new StringBuilder();
        for (String line : diffList) {
            sb.append("\n  ").append(line);
        }
        String diffString = sb.toString();

        // Logged only when the data item list differs from the previous audit. The first audit
        // always logs, because lastAuditDiffString starts null.
        if (!diffString.equals(lastAuditDiffString)) {
            StreamAuditor auditor = streamAuditor;
            String prefix = "BRIDGER_AUDIT_STATE_CHANGE: ";
            String s = String.valueOf(diffString);
            prefix = s.length() != 0 ? prefix.concat(s) : new String(prefix);
            auditor.logEvent(prefix);
            lastAuditDiffString = diffString;
        }

        List<String> problems = new ArrayList<>();
        Set<StreamItemId> localStreamItemIdsFromStream = new HashSet<>();
        Set<RemoteStreamItemId> remoteStreamItemIdsFromStream = new HashSet<>();
        // Every remote id seen on a stream item is removed from this set below; whatever remains
        // is a mapping with no stream item.
        Set<RemoteStreamItemId> allBridgedRemoteStreamItemIds = records.getBridgedRemoteItemIds();

        for (StreamItem item : localItems) {
            RemoteStreamItemId remoteId = item.getRemoteStreamItemId();
            // For a stream item bridged from another node, both directions of the records map must
            // point at each other.
            if (remoteId != null) {
                remoteStreamItemIdsFromStream.add(remoteId);
                allBridgedRemoteStreamItemIds.remove(remoteId);

                StreamItemId localId = records.getLocalStreamItemIdFromRemote(remoteId);
                if (localId == null) {
                    String rStr = String.valueOf(remoteId);
                    String sStr = String.valueOf(item.id);
                    problems.add(new StringBuilder(47 + String.valueOf(rStr).length() + String.valueOf(sStr).length()).append("remote_not_in_bridged_map: remoteId=").append(rStr).append(", streamId=").append(sStr).toString());
                } else if (!item.id.equals(localId)) {
                    String rStr = String.valueOf(remoteId);
                    String sStr = String.valueOf(item.id);
                    String lStr = String.valueOf(localId);
                    problems.add(new StringBuilder(67 + String.valueOf(rStr).length() + String.valueOf(sStr).length() + String.valueOf(lStr).length()).append("remote_bridged_map_id_mismatch: remoteId=").append(rStr).append(", localId=").append(sStr).append(", mappedLocalId=").append(lStr).toString());
                }

                RemoteStreamItemId reverseRemoteId = records.getRemoteStreamItemIdFromLocal(item.id);
                if (reverseRemoteId == null) {
                    String sStr = String.valueOf(item.id);
                    String rStr = String.valueOf(remoteId);
                    problems.add(new StringBuilder(54 + String.valueOf(sStr).length() + String.valueOf(rStr).length()).append("remote_not_in_inverse_bridged_map: localId=").append(sStr).append(", remoteId=").append(rStr).toString());
                } else if (!remoteId.equals(reverseRemoteId)) {
                    String sStr = String.valueOf(item.id);
                    String rStr = String.valueOf(remoteId);
                    problems.add(new StringBuilder(59 + String.valueOf(sStr).length() + String.valueOf(rStr).length()).append("remote_inverse_bridged_map_id_mismatch: localId=").append(sStr).append(", remoteId=").append(rStr).toString());
                }
            }

            // Each bridgeable item should have a data item of its own.
            if (itemsController.shouldBridgeItem(item)) {
                localStreamItemIdsFromStream.add(item.id);
            }
        }

        for (RemoteStreamItemId remoteId : allBridgedRemoteStreamItemIds) {
            String rStr = String.valueOf(remoteId);
            String lStr = String.valueOf(records.getLocalStreamItemIdFromRemote(remoteId));
            problems.add(new StringBuilder(55 + String.valueOf(rStr).length() + String.valueOf(lStr).length()).append("remote_bridged_map_extra_remote_id: remoteId=").append(rStr).append(", localId=").append(lStr).toString());
        }

        // The copy keeps the original set so that both one-sided differences can be computed.
        // Example: stream {a, b} and own data items {b, c} leave a as local_only_in_stream and c
        // as local_only_in_data_items.
        Set<StreamItemId> tempLocalFromStream = new HashSet<>(localStreamItemIdsFromStream);
        localStreamItemIdsFromStream.removeAll(localStreamItemIds);
        localStreamItemIds.removeAll(tempLocalFromStream);

        // Same for remote ids: stream items carrying a remote id compared with other nodes' data
        // items.
        Set<RemoteStreamItemId> tempRemoteFromStream = new HashSet<>(remoteStreamItemIdsFromStream);
        remoteStreamItemIdsFromStream.removeAll(remoteStreamItemIds);
        remoteStreamItemIds.removeAll(tempRemoteFromStream);

        for (StreamItemId id : localStreamItemIdsFromStream) {
            String s = String.valueOf(id);
            problems.add(new StringBuilder(22 + String.valueOf(s).length()).append("local_only_in_stream: ").append(s).toString());
        }
        for (StreamItemId id : localStreamItemIds) {
            String s = String.valueOf(id);
            problems.add(new StringBuilder(26 + String.valueOf(s).length()).append("local_only_in_data_items: ").append(s).toString());
        }
        for (RemoteStreamItemId id : remoteStreamItemIdsFromStream) {
            String s = String.valueOf(id);
            problems.add(new StringBuilder(23 + String.valueOf(s).length()).append("remote_only_in_stream: ").append(s).toString());
        }
        for (RemoteStreamItemId id : remoteStreamItemIds) {
            String s = String.valueOf(id);
            problems.add(new StringBuilder(27 + String.valueOf(s).length()).append("remote_only_in_data_items: ").append(s).toString());
        }

        // Problems are sorted so that the same findings always log identically, then joined into a
        // single event.
        Collections.sort(problems);
        if (!problems.isEmpty()) {
            StringBuilder problemBuilder = new StringBuilder();
            for (String problem : problems) {
                problemBuilder.append("\n  ").append(problem);
            }
            streamAuditor.maybeLogEvent("BRIDGER_AUDIT_FAILED", problemBuilder.toString());
        }

        return problems.isEmpty();
    }
}
