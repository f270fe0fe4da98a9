/*
 * Publishes stream items as urgent data items through the Wearable Data API and deletes data items
 * by path, waiting on each call through WearableHost.await. updateDataItemForStreamItem builds a
 * flag bitmask from settings held by the flagger's bridger, converts the item into a
 * PutDataMapRequest, and on success records the item's revision in
 * records.lastBridgedOutRevisions, which the dismissal requestors later read. A failed publish is
 * logged to the auditor and can make the bridger request a full sync. The public fields are read
 * directly by the controller and the dismissal requestors.
 */
package com.google.android.clockwork.stream.bridger;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.phone.NotificationPendingIntentCache;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.Set;

/**
 * Performs the data item side effects of the bridged items controller.
 */
public final class CompanionBridgedItemsController$Delegate {
    public final StreamAuditor streamAuditor;
    public final BridgerRecords records;
    public final CwEventLogger cwEventLogger;
    public final CompanionNotificationBridger bridger;
    public final StreamManager streamManager;
    /**
     * Taken from streamManager.getNewApi() once in the constructor; the dismissal requestors call
     * dismissItem and dismissItems on it.
     */
    public final com.google.android.clockwork.common.stream.streammanager.StreamManager
            newStreamManager;
    private Context context;
    public final GoogleApiClient client;
    public final DataApi dataApi;
    /**
     * Optional: only updated after a successful publish, and skipped when null.
     */
    private NotificationTimeTracker notificationTimeTracker;
    private NotificationPendingIntentCache pendingIntentCache;
    /**
     * Only its bridger is used, as the source of the missed-call package set and the
     * SmsPackageChecker.
     */
    private CompanionNotificationBridgerItemsDelegate$StreamItemFlagger flagger;
    public CompanionBridgedItemsController itemsController;

    public CompanionBridgedItemsController$Delegate(
            Context context,
            BridgerRecords records,
            CompanionNotificationBridger bridger,
            StreamManager streamManager,
            GoogleApiClient client,
            DataApi dataApi,
            CompanionNotificationBridgerItemsDelegate$StreamItemFlagger flagger,
            NotificationTimeTracker notificationTimeTracker,
            NotificationPendingIntentCache pendingIntentCache,
            StreamAuditor streamAuditor,
            CwEventLogger cwEventLogger) {
        this.context = context;
        this.records = records;
        this.bridger = bridger;
        this.streamManager = streamManager;
        this.newStreamManager = streamManager.getNewApi();
        this.client = client;
        this.dataApi = dataApi;
        this.flagger = flagger;
        this.notificationTimeTracker = notificationTimeTracker;
        this.pendingIntentCache = pendingIntentCache;
        this.streamAuditor = streamAuditor;
        this.cwEventLogger = cwEventLogger;
    }

    /**
     * Returns true only when the put succeeds. Passing true for the last argument makes a failed
     * put also request a full sync from the bridger.
     */
    public final boolean updateDataItemForStreamItem(Node node, StreamItem item, boolean attemptFullResyncUponUpdateFailure) {
        String cloudNodeId = node.getId();

        // Bit 1 marks missed-call apps and bit 2 the default SMS app, so an item from a package in
        // both sets gets flags 3, and one in neither gets 0.
        int flags = 0;
        // 1: the item comes from an app that handles missed call notifications
        if (flagger.bridger.appsHandlingMissedCallNotification.contains(item.getOriginalPackageName())) {
            flags |= 1;
        }
        SmsPackageChecker smsPackageChecker = flagger.bridger.smsPackageChecker;
        // refresh the cached default sms package if it has aged past the threshold (-1 never refreshes)
        long maxCacheAgeMs = (Long) GKeys.DURATION_BEFORE_UPDATING_DEFAULT_SMS_APP.retrieve();
        // With a threshold of 60000 and a cache age of 90000, update runs before the comparison
        // below; at an age of 30000 the cached name is used as is.
        if (maxCacheAgeMs != -1L && smsPackageChecker.getCacheAgeMs() > maxCacheAgeMs) {
            smsPackageChecker.update();
        }
        // 2: the item comes from the default sms app
        if (smsPackageChecker.defaultSmsPackage != null
                && smsPackageChecker.defaultSmsPackage.equals(item.getOriginalPackageName())) {
            flags |= 2;
        }

        PutDataMapRequest request = StreamItemToDataMapConverter.buildDataMapRequest(this.context, item, cloudNodeId, this.pendingIntentCache, flags);
        this.streamAuditor.maybeLogNotifEvent("BRIDGER_PUBLISH_DATA_ITEM", item);
        cwEventLogger.incrementCounter(Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_POST);

        // Marks the request urgent in the Wearable Data API, so it is sent right away instead of
        // being batched.
        request.setUrgent();

        DataApi.DataItemResult result = (DataApi.DataItemResult) WearableHost.await(Wearable.DataApi.putDataItem(this.client, request.asPutDataRequest()));
        if (!result.getStatus().isSuccess()) {
            Log.w("CNotificationBridger", "Error setting dataItem: " + result.getStatus());
            this.streamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
            // No retry is made here; recovery is left to the full sync.
            if (attemptFullResyncUponUpdateFailure) {
                cwEventLogger.incrementCounter(Counter.COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_BRIDGE_OUT);
                this.bridger.requestFullSync();
            }
            return false;
        } else {
            if (Log.isLoggable("CNotificationBridger", 3)) {
                String valueOf = String.valueOf(request.getUri().getPath());
                // Both branches produce the same text; the check only avoids concat on an empty
                // path.
                Log.d("CNotificationBridger", valueOf.length() != 0 ? "  published dataItem ".concat(valueOf) : new String("  published dataItem "));
            }
            final NotificationTimeTracker notificationTimeTracker = this.notificationTimeTracker;
            if (notificationTimeTracker != null) {
                notificationTimeTracker.updateLastNotificationTime(item.getOriginalPackageName(), item.getPostTime());
            }

            // The revision is stored only after a successful put, so the map holds what the node
            // actually received. An item that was never published stays absent, and the
            // single-item dismiss then sends -1.
            this.records.lastBridgedOutRevisions.put(item.id, item.id.revision);
        }

        return true;
    }

    /**
     * Stops at the first failed delete and returns false, so paths not yet visited are left in
     * place. The order of visits follows the set's iteration order. An empty set returns true.
     */
    public final boolean deleteOrphanedLocalDataItems(Set<String> toDelete) {
        for (String path : toDelete) {
            this.streamAuditor.maybeLogEvent("BRIDGER_DELETE_DATA_ITEM", "dataItemPath=".concat(String.valueOf(path)));
            // Filter type 0 is DataApi.FILTER_LITERAL, so only the exact path is deleted, not
            // paths below it.
            DataApi.DeleteDataItemsResult result = (DataApi.DeleteDataItemsResult) WearableHost.await(Wearable.DataApi.deleteDataItems(this.client, WearableHostUtil.pathToWearUri(path), 0));
            if (!result.getStatus().isSuccess()) {
                Log.w("CNotificationBridger", "Error deleting dataItem: " + result.getStatus());
                this.streamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
                return false;
            }
        }
        return true;
    }
}
