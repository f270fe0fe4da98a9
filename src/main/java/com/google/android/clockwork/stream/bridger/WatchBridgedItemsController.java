/*
 * Mirrors notifications bridged from the opposite node into the local stream and carries local
 * stream changes back to the Data API. postBridgedNotificationForDataItem re-reads a data item and
 * finds or reserves the local id for its remote id in records. It builds a non-local StreamItem
 * from the data map bundle, posts it unless bridging is disabled for it, and then drains pending
 * events. flushStreamChanges polls queuedEvents in order and hands each event to
 * handleStreamChange. That method drops events while fullSyncPending is true; otherwise it tracks
 * dismissal ids, removes orphaned remote items, writes dismissals, deletes data items for removed
 * items and refreshes the remote-to-local id mapping.
 */
package com.google.android.clockwork.stream.bridger;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.FilteringData$Builder;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemPage$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.common.stream.internal.dismissal.FetchDismissalsCallback;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Applies local stream changes to bridged remote notifications. */
public final class WatchBridgedItemsController {
    private static final String TAG = "WBridgedItemsController";

    public final WatchBridgedItemsController$Delegate delegate;
    public final StreamAuditor streamAuditor;
    /**
     * Unbounded and safe for concurrent offer and poll; flushStreamChanges takes events from the
     * head, so they are handled in the order they were queued.
     */
    public final BlockingQueue<StreamChangeEvent> queuedEvents = new LinkedBlockingQueue<>();
    /**
     * Starts true; while it stays true, handleStreamChange discards each event it is given, so
     * events drained before then are lost rather than deferred.
     */
    public boolean fullSyncPending = true;
    /** Records changes to the stream, maintaining the mapping between them. */
    public final BridgerRecords records;
    private final DismissalManager dismissalManager;
    /**
     * Keyed by local id and revision and filled from modified items, so the dismissal id is still
     * known when the item later appears only as a removed id; each entry is removed when that
     * removal is handled.
     */
    public final Map<StreamItemIdAndRevision, String> dismissalIds = new HashMap<>();
    public final CwEventLogger cwEventLogger;

    public WatchBridgedItemsController(
            WatchBridgedItemsController$Delegate delegate,
            StreamAuditor streamAuditor,
            BridgerRecords records,
            DismissalManager dismissalManager,
            CwEventLogger cwEventLogger) {
        this.delegate = delegate;
        this.streamAuditor = streamAuditor;
        this.records = records;
        this.dismissalManager = dismissalManager;
        this.cwEventLogger = cwEventLogger;
    }

    /** Called when we learn that a notification has bridged. */
    public final void postBridgedNotificationForDataItem(
            Node oppositeNode, RemoteStreamItemId itemId, DataMapItem dataMapItem) {

        // Reads the item again by URI and waits for the result, so an item deleted since the
        // notification arrived is not posted.
        DataApi.DataItemResult result = WearableHost.await(delegate.dataApi.getDataItem(
                delegate.client, dataMapItem.getUri()));

        if (!result.getStatus().isSuccess()) {
            Log.w("WNotificationBridger", "Data item read failed: " + result.getStatus().getStatusCode());
        }

        // A failed read, already logged above, and a missing item both end the call here, before
        // any local id is reserved or any counter is incremented.
        if (!result.getStatus().isSuccess() || result.getDataItem() == null) {
            Log.i(TAG, "Not posting stream item as data item does not exist");
            return;
        }

        StreamItemIdAndRevision streamItemIdAndRevision =
                records.getLocalStreamItemIdFromRemote(itemId);

        if (streamItemIdAndRevision == null) {
            // Reserve a local id for the remote item, tagged with its wire-safe path.
            ImageProviders idBuilder = StreamItemIdAndRevision.newBuilder()
                    .setPackageName(records.packageName.packageName);
            idBuilder.tag = itemId.toWireSafeUriPath();
            idBuilder.id = 0;
            idBuilder.notifKey = null;
            streamItemIdAndRevision = idBuilder.build();
            // The mapping is stored before the bridge-mode check further down, so an item whose
            // bridging is disabled still keeps its reserved local id.
            records.bridgedItemsMap.put(itemId, streamItemIdAndRevision);
        }

		delegate.cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_RECEIVE);

        DataMapToStreamItemConverter converter = delegate.converter;
        Bundle idBundle = dataMapItem.getDataMap().toBundle();
        // The remote id is rebuilt from the data item URI and these two counters; -1 is passed for
        // a counter whose key is absent from the map.
        long rc0 = idBundle.getLong("R_c,0", -1L);
        long rc = idBundle.getLong("R_c", -1L);
        RemoteStreamItemId remoteStreamItemId =
                DataMapToStreamItemConverter.makeRemoteStreamItemId(dataMapItem.getUri(), rc0, rc);

        Bundle bundle = dataMapItem.getDataMap().toBundle();
        StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
        builder.localPackageName = streamItemIdAndRevision.packageName;
        builder.tag = streamItemIdAndRevision.tag;
        builder = builder.setPriority(bundle.getInt("priority"));
        builder.user = android.os.Process.myUserHandle();
        builder.local = false;
        converter.populateStreamItemPageBuilderFromBundle(
                builder.mainPageBuilder, builder, bundle, remoteStreamItemId);
        builder.localOnly = true;

        // Bit 2 requests the default vibration, bit 1 the default sound.
        int defaults = bundle.getInt("defaults");
        long[] vibrate = bundle.getLongArray("vibrate");
        // Precedence runs from the default-vibration bit, to an explicit vibrate array, to the
        // default-sound bit. For example, defaults = 3 with a vibrate array still gets the default
        // pattern. Every branch taken marks the item interruptive.
        if ((defaults & 2) != 0) {
            builder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
            builder.interruptive = true;
        } else if (vibrate != null) {
            builder.vibrationPattern = vibrate;
            builder.interruptive = true;
        } else if ((defaults & 1) != 0) {
            builder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
            builder.interruptive = true;
        }
        // has_sound overrides the choice above by preferring the explicit array. For example,
        // defaults = 2 with has_sound and a vibrate array first gets the default pattern, then
        // ends with the array.
        if (bundle.getBoolean("has_sound")) {
            if (vibrate != null) {
                builder.vibrationPattern = vibrate;
                builder.interruptive = true;
            } else {
                builder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
                builder.interruptive = true;
            }
        }
        // A color of 0 is read as no color and leaves the builder's value as it was.
        if (bundle.getInt("color") != 0) {
            builder.color = bundle.getInt("color");
        }
        if (bundle.getBoolean("only_alert_once")) {
            builder.setOnlyAlertOnce();
        }
        // originalPostTime keeps the sender's time only when the key exists, while postTime below
        // is always the local arrival time.
        if (bundle.containsKey("post_time")) {
            builder.originalPostTime = bundle.getLong("post_time");
        }
        builder.postTime = System.currentTimeMillis();

        ArrayList<Bundle> pages = bundle.getParcelableArrayList("pages");
        // Each extra page is converted the same way as the main page and appended in list order; a
        // missing or empty list adds no pages.
        if (pages != null && pages.size() > 0) {
            for (Bundle pageBundle : pages) {
                StreamItemPage$Builder pageBuilder = new StreamItemPage$Builder();
                converter.populateStreamItemPageBuilderFromBundle(
                        pageBuilder, builder, pageBundle, remoteStreamItemId);
                builder.addPage(pageBuilder);
            }
        }

        // The source package comes from the remote id, not from the local package name used for
        // the stream item id.
        String packageName = remoteStreamItemId.itemId.packageName;
        builder.originalPackageName = packageName;
        String groupKey = bundle.getString("group_key");
        if (groupKey != null) {
            // The group is owned by the local package, and its key joins the source package and
            // the group key. For example, package com.example with key g1 gives com.example:g1, so
            // equal keys from different source packages stay apart.
            builder.setGroupId(new StreamItemGroupId(
                    streamItemIdAndRevision.packageName, packageName + ":" + groupKey));
            if (bundle.getBoolean("is_group_summary")) {
                builder.mainPageBuilder.groupSummary = true;
                if (Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
                    Log.d("DataToStreamConverter", "New item is a summary");
                }
            } else if (Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
                Log.d("DataToStreamConverter", "New item is not a summary");
            }
        } else if (Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
            Log.d("DataToStreamConverter", "New item is not a summary");
        }
        builder.setSortKey(bundle.getString("sort_key"));
        builder.setCategory(bundle.getString("category"));
        builder.mainPageBuilder.people = bundle.getStringArray("people");
        // Null when the key is absent, so a progress of 0.0 stays distinct from no progress at
        // all.
        builder.mainPageBuilder.progress =
                bundle.containsKey("progress") ? Float.valueOf(bundle.getFloat("progress")) : null;
        builder.mainPageBuilder.indeterminateProgress = bundle.getBoolean("progressIndeterminate");
        builder.creatorNodeId = remoteStreamItemId.creatorNodeId;
        builder.remoteStreamItemId = remoteStreamItemId;
        builder.appName = bundle.getString("app_name");
        builder.mainPageBuilder.bridgeTag = bundle.getString("bridge_tag");

        String tag = streamItemIdAndRevision.tag;
        // Only for the one package compared here, and only when both text_html and title_html are
        // missing, is the item flagged as legacyGmailUndoNotification for filtering.
        boolean legacyGmailUndoNotification = "com.google.android.gm".equals(packageName)
                && bundle.getString("text_html") == null
                && bundle.getString("title_html") == null;
        // Bit 1 marks the app handling missed calls and bit 2 the default SMS app. For example, 3
        // sets both flags, and a missing key reads as 0 and sets neither.
        int phoneFlags = bundle.getInt("phone_flags", 0);
        boolean fromAppHandlingMissedCallNotification = (phoneFlags & 1) != 0;
        boolean fromDefaultSmsApp = (phoneFlags & 2) != 0;
        // Filtering fields that the data map does not carry are fixed to false or null.
        FilteringData$Builder filteringBuilder = new FilteringData$Builder();
        filteringBuilder.originalPackageName = packageName;
        filteringBuilder.isMediaStyle = false;
        filteringBuilder.tag = tag;
        filteringBuilder.channelId = null;
        filteringBuilder.emptyNotification = false;
        filteringBuilder.clockworkForegroundService = false;
        filteringBuilder.frameworksForegroundNotification = false;
        filteringBuilder.legacyGmailUndoNotification = legacyGmailUndoNotification;
        filteringBuilder.hasInvalidWearableExtender = false;
        filteringBuilder.fromAppHandlingMissedCallNotification = fromAppHandlingMissedCallNotification;
        filteringBuilder.fromDefaultSmsApp = fromDefaultSmsApp;
        filteringBuilder.emptySettingsNotification = false;
        filteringBuilder.notificationDismissalId = null;
        builder.filteringData = filteringBuilder.build();
        builder.matchesInterruptionFilter = true;

        StreamItem streamItem =
                new StreamItem(streamItemIdAndRevision, builder.buildWithChangeLog(null));


        String sourcePackage = streamItem.data.getOriginalPackageName();
        String bridgeTag = streamItem.data.getBridgeTag();

        // Checked only after the item is fully built, using its source package and bridge tag. A
        // disabled item returns before the post counter and the post, with its id mapping left in
        // records.
        if (delegate.bridgeModeReader.isBridgingDisabledForNotification(
                sourcePackage, bridgeTag)) {
            return;
        }

		delegate.cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_POST);

        // Posts under the reserved local id and notification key, then drains the pending stream
        // change events for the opposite node at once.
        delegate.streamManager.post(streamItem.data, streamItemIdAndRevision.id,
                streamItemIdAndRevision.notifKey);
        delegate.itemsController.flushStreamChanges(oppositeNode);

        Log.i("WNotificationBridger",
                "Displaying bridged notification "
                        + streamItem.data.getRemoteStreamItemId()
                        + " as " + streamItemIdAndRevision);
    }

    /** Updates the watch stream based on outstanding local stream changes. */
    public final void flushStreamChanges(Node oppositeNode) {
        StreamChangeEvent event;
        // Drains until empty, including events queued while handling. An orphan's removal is
        // queued behind the current event, so each event completes before the next one starts.
        while ((event = queuedEvents.poll()) != null) {
            handleStreamChange(event, oppositeNode);
        }
    }

    /**
     * @param oppositeNode the node the items are bridged with
     */
    private void handleStreamChange(StreamChangeEvent event, Node oppositeNode) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "handleStreamChange");
        }

        // Returns before any pass, so dismissalIds and the id mappings are not updated from this
        // event either.
        if (fullSyncPending) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "  ignoring stream change because full sync is pending.");
            }
            return;
        }

        for (StreamItem streamItem : event.getModifiedItems(false).values()) {
            // Recorded for local and remote items alike, before the local check below, so a
            // dismissal for a local item can also be written when it is removed.
            if (streamItem.data.getDismissalId() != null) {
                dismissalIds.put(streamItem.id, streamItem.data.getDismissalId());
            }

            if (streamItem.data.isLocal()) {
                continue; // Only bridged remote items are checked here
            }

            RemoteStreamItemId remoteStreamItemId =
                    records.getRemoteStreamItemIdFromLocal(streamItem.id);

            // A non-local item with no mapping back to a remote id has no data item behind it and
            // is removed from the stream. Its removal event is handled later by the drain loop,
            // not within this pass.
            if (remoteStreamItemId == null) {
                delegate.streamManager.removeItem(streamItem.id, " orphaned from data item");
                continue;
            } else {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "  ignoring local change to remote stream item "
                            + streamItem.id);
                }
            }
        }

        for (StreamItemIdAndRevision streamItemIdAndRev : event.getRemovedItems()) {
            String nodeId = oppositeNode.getId();
            String packageName = streamItemIdAndRev.packageName;
            // remove() reads and clears the entry in one step, so a dismissal is written at most
            // once for each local id and revision.
            String dismissalId = dismissalIds.remove(streamItemIdAndRev);
            // Write out the dismissal unless it is a remote one.
            if (dismissalId != null
                    && !dismissalManager.isRemoteDismissal(nodeId, packageName, dismissalId)) {
                // Fetches the package's dismissal data item on the opposite node without waiting;
                // FetchDismissalsCallback receives the result along with the dismissal id and
                // package.
                DismissalWriter dismissalWriter = dismissalManager.dismissalWriter;
                Uri uri = WearableHostUtil.wearUri(
                        nodeId, DismissalWriter.getDismissalDataItemPath(packageName));
                WearableHost.setCallback(
                        dismissalWriter.dataApi.getDataItem(dismissalWriter.client, uri),
                        new FetchDismissalsCallback(dismissalWriter, dismissalId, packageName));
            }

            RemoteStreamItemId remoteStreamItemId =
                    records.getRemoteStreamItemIdFromLocal(streamItemIdAndRev);
            // Items with no remote mapping or no creator node have no bridged data item to delete,
            // though their dismissal may already have been written above.
            if (remoteStreamItemId == null || remoteStreamItemId.creatorNodeId == null) {
                continue;
            }

            // Skip the removal if a cancel for this item is already in flight; expired
            // entries are dropped along the way.
            boolean alreadyRemoved = false;
            long now = SystemClock.elapsedRealtime();
            Iterator iterator = records.inFlightRemoteStreamItemCancels.iterator();
            while (iterator.hasNext()) {
                BridgerRecords$InFlightRemoteStreamItemCancel cancel =
                        (BridgerRecords$InFlightRemoteStreamItemCancel) iterator.next();
                // An entry older than the tracking window is dropped before its id is compared, so
                // an expired cancel for this very item does not suppress the delete.
                if (cancel.timestampMs
                        < now - BridgerRecords.REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS) {
                    iterator.remove();
                    continue;
                }
                if (cancel.streamItemId.equals(streamItemIdAndRev)) {
                    // The matching cancel is consumed so it suppresses only one removal; the scan
                    // stops here, leaving later stale entries for a future pass.
                    iterator.remove();
                    alreadyRemoved = true;
                    break;
                }
            }

            if (alreadyRemoved) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "  skipping data item removal for already removed data item "
                            + streamItemIdAndRev);
                }
                streamAuditor.maybeLogNotifEvent(
                        "BRIDGER_STREAM_ITEM_REMOVE_SKIPPED", streamItemIdAndRev);
                continue;
            } else {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "  removing dataItem for remote stream item " + remoteStreamItemId);
                }
            }

            String dataItemPath =
                    StreamItemToDataMapConverter.dataItemPathForRemoteStreamItemId(
                            remoteStreamItemId);
            delegate.streamAuditor.maybeLogNotifEvent("BRIDGER_DELETE_DATA_ITEM", streamItemIdAndRev);
            // Waits for the delete of the data item at the path derived from the remote id.
            DataApi.DeleteDataItemsResult result = WearableHost.await(
                    delegate.dataApi.deleteDataItems(
                            delegate.client, WearableHostUtil.pathToWearUri(dataItemPath), 0));
            // On failure the error is logged, audited and counted, and a full sync is requested;
            // the remaining removed items are still processed.
            if (!result.getStatus().isSuccess()) {
                Log.w("WNotificationBridger", "unable to delete dataItem:" + result.getStatus());
                delegate.streamAuditor.maybeLogEvent(
                        "BRIDGER_ERROR", result.getStatus().getStatusMessage());
                delegate.cwEventLogger.incrementCounter(
                        Counter.WEAR_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM);
                delegate.bridger.requestFullSync();
            }
        }

        for (StreamItem streamItem : event.getModifiedItems(false).values()) {
            // Any modified item carrying a remote id, local or not, has the mapping for that
            // remote id overwritten with its current local id and revision, so later lookups find
            // the latest revision.
            RemoteStreamItemId remoteStreamItemId = streamItem.data.getRemoteStreamItemId();
            if (remoteStreamItemId != null) {
                if (Log.isLoggable("BridgerRecords", Log.DEBUG)) {
                    Log.d("BridgerRecords", "  bridged item received updated item id " + streamItem);
                }
                records.streamAuditor.maybeLogNotifEvent("BRIDGER_STREAM_ITEM_ID_UPDATED", streamItem);
                records.bridgedItemsMap.forcePut(remoteStreamItemId, streamItem.id);
            }
        }
    }
}
