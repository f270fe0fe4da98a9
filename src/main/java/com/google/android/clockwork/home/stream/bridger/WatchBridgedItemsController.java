/*
 * Bridges notifications from remote data items into the local stream and keeps both sides in step
 * as local stream items change. postBridgedNotificationForDataItem checks that the data item still
 * exists, maps its remote id to a local id in the shared records, converts the data map payload
 * field by field into stream item data, drops the item if the package's bridge mode blocks its
 * bridge tag, and otherwise posts it and then drains the event queue. flushStreamChanges consumes
 * the StreamChangeEvents placed in queuedEvents: it cancels unmapped non-local items, syncs
 * dismissals, deletes the remote data items of removed bridged items and refreshes the
 * remote-to-local id mappings. Both paths share records, dismissalIds and the fullSyncPending
 * flag, which starts true and makes flushStreamChanges drop every queued event until it is set to
 * false.
 */
package com.google.android.clockwork.home.stream.bridger;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.ArrayMap;

import android.support.v4.app.Person;

import com.google.android.clockwork.api.common.notifications.SupplementalData;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.stream.bridger.converter.DataApiWrapperAssetBasedMessageImageProvider;
import com.google.android.clockwork.home.stream.bridger.converter.DataMapToStreamItemConverter;
import com.google.android.clockwork.home.tmp.common.stream.bridger.CharSequenceUtil;
import com.google.android.clockwork.home.tmp.common.stream.imageproviders.DataApiWrapperAssetLoader;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter$$ExternalSyntheticLambda0;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.home.tmp.stream.lib.DefaultWatchBridgerStreamInteractions;
import com.google.android.libraries.security.app.SaferPendingIntent;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;
import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;

import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent$IncludeSuppressed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

/** Posts notifications bridged from remote data items and processes local stream changes. */
final class WatchBridgedItemsController {
    /**
     * Used to cancel orphaned stream items during flushes and, through its streamClient, to post
     * converted bridged items.
     */
    public final DefaultWatchBridgerStreamInteractions streamInteractions;
    /**
     * Read before posting to confirm that the data item is still present on its node.
     */
    public final DataApiReader dataApiReader;
    /**
     * Deletes the remote data item behind a bridged stream item once that item is removed locally.
     */
    private final DataApiWriter dataApiWriter;
    /**
     * Supplies the context, clock, logger and action conversion used while building stream item
     * data from a data map.
     */
    private final DataMapToStreamItemConverter converter;
    /**
     * Holds per-package bridging state and excluded bridge tags, read under its lock to decide
     * whether a converted item is posted.
     */
    private final BridgeModeReader bridgeModeReader;
    public final CwEventLogger cwEventLogger;
    /**
     * Asked for a full sync when deleting a dismissed item's data item fails.
     */
    private final BridgerCallback syncRequester;
    /**
     * Shared mapping between remote and local stream item ids, plus recent remote cancels that
     * suppress duplicate deletions.
     */
    public final BridgerRecords records;
    /**
     * Holds dismissal records per package and node, read to decide whether a dismissal still has
     * to be written for this node.
     */
    private final DismissalManager dismissalManager;
    /**
     * Event log for ignored events, skipped deletions, deletions and deletion errors.
     */
    public final StreamTimeline timeline;

    /**
     * Incoming dismissal ids, keyed by stream item id. Note that dismissal ids are removed from
     * this map when the stream item is removed.
     */
    public final Map dismissalIds;

    // Stream change events are ignored while a full sync is pending.
    public boolean fullSyncPending;

    /** Stream change events waiting to be processed by {@link #flushStreamChanges}. */
    public final BlockingQueue queuedEvents;

    /**
     * Only cwEventLogger, records and dismissalManager are checked for null here; the other
     * dependencies are stored as given and fail later if absent.
     */
    public WatchBridgedItemsController(DefaultWatchBridgerStreamInteractions streamInteractions,
            DataApiReader dataApiReader,
            DataApiWriter dataApiWriter,
            DataMapToStreamItemConverter converter, BridgeModeReader bridgeModeReader,
            CwEventLogger cwEventLogger,
            BridgerCallback syncRequester, BridgerRecords records,
            DismissalManager dismissalManager, StreamTimeline timeline) {
        this.dismissalIds = new HashMap();
        // Starts true, so every event flushed before the flag is set to false is logged and
        // discarded rather than applied.
        this.fullSyncPending = true;
        this.queuedEvents = new LinkedBlockingQueue();
        this.streamInteractions = streamInteractions;
        this.dataApiReader = dataApiReader;
        this.dataApiWriter = dataApiWriter;
        this.converter = converter;
        this.bridgeModeReader = bridgeModeReader;
        this.cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
        this.syncRequester = syncRequester;
        this.records = (BridgerRecords) Preconditions.checkNotNull(records);
        this.dismissalManager = (DismissalManager) Preconditions.checkNotNull(dismissalManager);
        this.timeline = timeline;
    }

    /**
     * Processes the queued stream change events. Events are ignored while a full sync is pending.
     *
     * @param nodeId id of this node, used for dismissal records
     */
    public final void flushStreamChanges(String nodeId) {
        // poll returns null once the queue is empty, so this loop drains everything queued so far,
        // including events added while it runs.
        for (StreamChangeEvent event = (StreamChangeEvent) queuedEvents.poll(); event != null; event =
                (StreamChangeEvent) queuedEvents.poll()) {
            // A dropped event is not requeued; its changes are expected to be covered by the
            // pending full sync.
            if (fullSyncPending) {
                timeline.add(StreamTimelineEventType.BRIDGER_IGNORE_STREAM_CHANGE_EVENT_FULL_SYNC_PENDING);
            } else {
                // First pass over modified items: remember each dismissal id, leave local and ANCS
                // items alone, keep items that already map to a remote id, and cancel every other
                // item.
                Iterable modifiedItems =
                        event.getModifiedItems(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED).values();
                for (Object modified : modifiedItems) {
                    StreamItem item2 = (StreamItem) modified;
                    if (item2.getData().getDismissalId() != null) {
                        // Stored against the full id with revision so that the removal pass below
                        // can look it up with the same key.
                        dismissalIds.put(item2.getId(), item2.getData().getDismissalId());
                    }
                    if (item2.getData().isLocal() || item2.getData().isAncs()) {
                        continue;
                    } else if (this.records.getRemoteStreamItemIdFromLocal(item2.getId()) != null) {
                        LogUtil.logDOrNotUser("WBridgedItemsController",
                                "  ignoring local change to remote stream item %s",
                                item2.getId());
                    } else {
                        // A non-local, non-ANCS item with no remote mapping has no data item
                        // backing it, so it is cancelled.
                        streamInteractions.cancel(item2.getId().toStreamItemId(),
                                "orphaned from data item (full sync)");
                    }
                }
                // Second pass over removed items: first push the dismissal toward this node if
                // needed, then delete the remote data item unless that remote item was already
                // cancelled recently.
                Iterable removedItems = event.getRemovedItems(
                        StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED);
                nextRemoved:
                for (Object removed : removedItems) {
                    StreamItemIdAndRevision revision = (StreamItemIdAndRevision) removed;
                    DismissalManager dismissalManager = this.dismissalManager;
                    String packageName = revision.packageName;
                    // Removed from the map whether or not a dismissal follows, so the entry lives
                    // only as long as the stream item.
                    String str2 = (String) dismissalIds.remove(revision);
                    boolean exists = false;
                    if (str2 != null) {
                        Map map;
                        // Only the lookup of the package's per-node record map is done under the
                        // manager's lock.
                        synchronized (dismissalManager.lock) {
                            map = (Map) dismissalManager.packageNameToDismissalRecords.get(packageName);
                        }
                        // Another node still holds a record of this dismissal id.
                        if (map != null) {
                            Iterator iterator2 = map.entrySet().iterator();
                            while (iterator2.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator2.next();
                                // Records written under this node's own id are skipped; for
                                // example, with nodeId "n1", a record of the id under "n1" alone
                                // leaves exists false.
                                if (!((String) entry.getKey()).equals(nodeId)
                                        && ((Set) entry.getValue()).contains(str2)) {
                                    exists = true;
                                    break;
                                }
                            }
                        }
                        // When no other node holds the dismissal id, this node's dismissal data
                        // items at the package's path are read and the lambda receives the writer,
                        // the dismissal id and the package name to handle them.
                        if (!exists) {
                            DismissalWriter dismissalWriter = dismissalManager.dismissalWriter;
                            dismissalWriter.dataApiReader.dataItemsFromNodeWithPath(nodeId,
                                    DismissalWriter.getDismissalDataItemPath(packageName)).asCursorObservable().subscribe(
                                    new DismissalWriter$$ExternalSyntheticLambda0(
                                            dismissalWriter, str2, packageName));
                        }
                    }
                    RemoteStreamItemId nullableRemote2 =
                            this.records.getRemoteStreamItemIdFromLocal(revision);
                    // Only items mapped to a remote id with a known creator node have a data item
                    // to delete; local-only removals end here.
                    if (nullableRemote2 != null && nullableRemote2.creatorNodeId != null) {
                        BridgerRecords records = this.records;
                        long now = SystemClock.elapsedRealtime();
                        Iterator iterator3 = records.inFlightRemoteStreamItemCancels.iterator();
                        while (iterator3.hasNext()) {
                            BridgerRecords.InFlightRemoteStreamItemCancel fetched =
                                    (BridgerRecords.InFlightRemoteStreamItemCancel) iterator3.next();
                            // Entries older than the tracking window are pruned during the scan;
                            // an entry stamped at time T is kept while now minus the window
                            // duration is at most T.
                            if (fetched.timestampMs
                                    >= now - BridgerRecords.REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS) {
                                // A match means the remote side already removed this item, so the
                                // entry is consumed and the data item deletion is skipped.
                                if (fetched.streamItemId.equals(revision)) {
                                    iterator3.remove();
                                    timeline.add(
                                            StreamTimelineEventType.BRIDGER_SKIP_DELETION_ALREADY_REMOVED,
                                            revision.toStreamItemId());
                                    continue nextRemoved;
                                }
                            } else {
                                iterator3.remove();
                            }
                        }
                        // The wire-safe path of the remote id is the data item path, and the
                        // delete matches that path on any node.
                        String str3 = nullableRemote2.toWireSafeUriPath();
                        timeline.add(StreamTimelineEventType.BRIDGER_DELETE_DISMISSED_DATA_ITEM,
                                nullableRemote2.itemId.packageName);
                        try {
                            dataApiWriter.deleteDataItems(DataApiWriter$DeleteMatcher.fromAnyNode().withPath(str3));
                        } catch (IOException e) {
                            // A failed delete leaves the data item in place, so a full sync is
                            // requested to bring local and remote state back in line.
                            timeline.add(StreamTimelineEventType.BRIDGER_DELETE_DATA_ITEM_ERROR, e);
                            cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM);
                            syncRequester.bridger.requestFullSync();
                        }
                    }
                }
                // Third pass: every modified item carrying a remote id is remapped to its current
                // local id and revision, after the removal pass has used the old mappings.
                Iterable modifiedItems2 =
                        event.getModifiedItems(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED).values();
                for (Object modified : modifiedItems2) {
                    StreamItem item = (StreamItem) modified;
                    RemoteStreamItemId nullableRemote = item.getData().getRemoteStreamItemId();
                    if (nullableRemote != null) {
                        LogUtil.logD("BridgerRecords",
                                "  bridged item received updated item id %s", item);
                        BiMap bridgedItemsMap = records.bridgedItemsMap;
                        StreamItemIdAndRevision fullId = item.getId();
                        ((HashBiMap) bridgedItemsMap).forcePut(nullableRemote, fullId);
                    }
                }
            }
        }
    }

    /**
     * Converts one remote data item into stream item data and posts it, returning early without
     * posting when the data item has gone or bridge mode blocks its tag. isFullSync is stored on
     * the item data, and a successful post ends by flushing queued stream changes for nodeId.
     */
    public final void postBridgedNotificationForDataItem(String nodeId,
            RemoteStreamItemId remoteStreamItemId, DataApiReader$DataItem dataItem,
            boolean isFullSync) {
        StreamItem bridgedStreamItem;
        boolean dataItemExists;
        try {
            // The URI authority names the node and the path names the item; an empty result means
            // the data item was deleted before this call.
            dataItemExists = !dataApiReader.dataItemsFromNodeWithPath(dataItem.uri.getAuthority(),
                    dataItem.uri.getPath()).getAsList().isEmpty();
        } catch (IOException e) {
            LogUtil.logW("WBridgedItemsController", e, "Failed to read data items");
            // A read failure is treated like a missing item, so nothing is posted and only the log
            // below records it.
            dataItemExists = false;
        }
        if (dataItemExists) {
            StreamItemIdAndRevision streamItemId =
                    records.getLocalStreamItemIdFromRemote(remoteStreamItemId);
            // With no existing mapping, a fresh local id is built from the records' package name
            // with the remote id's wire-safe path as tag, id 0 and no notification key, so the
            // same remote id always yields the same tag.
            if (streamItemId == null) {
                BridgerRecords records = this.records;
                StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
                builder.setPackageName(records.packageName.packageName);
                builder.setTag(remoteStreamItemId.toWireSafeUriPath());
                builder.setId(0);
                builder.setNotifKey(null);
                streamItemId = builder.build();
                // Recorded before posting so that later flushes see this local id as a bridged
                // item and do not cancel it.
                records.bridgedItemsMap.put(remoteStreamItemId, streamItemId);
            }
            StreamItemIdAndRevision streamItemId2 = streamItemId;
            cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_RECEIVE);
            DataMapToStreamItemConverter dataMapToStreamItemConverter = this.converter;
            // Derived from the data item itself; it drives the item content, actions, image
            // loading and the stored remote id, while the parameter only drives the local id
            // mapping.
            RemoteStreamItemId remoteStreamItemIdFromDataItem =
                    DataMapToStreamItemConverter.remoteStreamItemIdFromDataItem(dataItem);
            byte[] payload = dataItem.payload;
            ImmutableMap assets = dataItem.assets;
            // Every field below is read from this decoded payload; keys that are absent leave the
            // builder values untouched or use the stated defaults.
            SimpleDataMap dataMap = SimpleDataMap.fromByteArray(payload);
            StreamItemData.Builder builder2 = StreamItemData.newBuilder();
            builder2.setFullSync(isFullSync);
            builder2.setLocalPackageName(streamItemId2.packageName);
            builder2.setTag(streamItemId2.tag);
            // Always posted for the current process's user, with local false to mark it as
            // bridged.
            builder2.setUser(android.os.Process.myUserHandle());
            builder2.setLocal(false);
            builder2.setPriority(dataMap.getInt("priority", 0));
            if (dataMap.containsKey("notification_flags")) {
                builder2.setFlags(dataMap.getInt("notification_flags", 0));
            }
            if (dataMap.containsKey("group")) {
                builder2.setGroup(dataMap.getString("group"));
            }
            if (dataMap.containsKey("user_id")) {
                builder2.setUserId(dataMap.getInt("user_id", 0));
            }
            if (dataMap.containsKey("group_alert_behavior")) {
                builder2.setGroupAlertBehavior(dataMap.getInt("group_alert_behavior", 0));
            }
            // Each text field is parsed from HTML and then stripped of color spans, so the remote
            // item's colors are not carried into the local text.
            CharSequence stripColorSpans =
                    CharSequenceUtil.stripColorSpans(CharSequenceUtil.htmlToCharSequence(dataMap.getString("title_html")));
            CharSequence stripColorSpans2 =
                    CharSequenceUtil.stripColorSpans(CharSequenceUtil.htmlToCharSequence(dataMap.getString("ticker_html")));
            CharSequence stripColorSpans3 = CharSequenceUtil.stripColorSpans(
                    CharSequenceUtil.htmlToCharSequence(dataMap.getString("big_title_html")));
            CharSequence stripColorSpans4 =
                    CharSequenceUtil.stripColorSpans(CharSequenceUtil.htmlToCharSequence(dataMap.getString("sub_text_html")));
            CharSequence stripColorSpans5 =
                    CharSequenceUtil.stripColorSpans(CharSequenceUtil.htmlToCharSequence(dataMap.getString("text_html")));
            CharSequence stripColorSpans6 =
                    CharSequenceUtil.stripColorSpans(CharSequenceUtil.htmlToCharSequence(dataMap.getString("big_text_html")));
            CharSequence stripColorSpans7 = CharSequenceUtil.stripColorSpans(
                    CharSequenceUtil.htmlToCharSequence(dataMap.getString("summary_html")));
            builder2.setTitle(stripColorSpans);
            builder2.setTickerText(stripColorSpans2);
            builder2.setSummaryText(stripColorSpans7);
            builder2.setBigTitle(stripColorSpans3);
            builder2.setSubText(stripColorSpans4);
            builder2.setWhen(dataMap.getLong("when", 0L));
            builder2.setShowWhen(dataMap.getBoolean("show_when"));
            builder2.setShowChronometer(dataMap.getBoolean("uses_chronometer"));
            builder2.setChronometerCountDown(dataMap.getBoolean("chronometer_count_down"));
            builder2.setContentText(stripColorSpans5);
            builder2.setBigText(stripColorSpans6);
            DataApiReader$GettableAsset supplementalDataAsset =
                    DataMapToStreamItemConverter.gettableAssetOrNull(assets,
                            dataMap.getAssetReference("supplemental_data"));
            // Supplemental data is optional; when its asset exists it is read and parsed as a
            // SupplementalData protobuf.
            if (supplementalDataAsset != null) {
                try {
                    byte[] supplementalDataBytes = supplementalDataAsset.get();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getGeneratedRegistry();
                    SupplementalData proto = (SupplementalData) GeneratedMessageLite.parseFrom(
                            SupplementalData.DEFAULT_INSTANCE, supplementalDataBytes, registry);
                    Map<String, ByteString> tempMap = Collections.unmodifiableMap(proto.byteArrays_);
                    Bundle bundle = new Bundle();
                    // Each entry becomes a Bundle byte array under the same key; for example an
                    // entry "k" with three bytes yields a three-byte array under "k".
                    for (Map.Entry<String, ByteString> entry : tempMap.entrySet()) {
                        bundle.putByteArray(entry.getKey(), entry.getValue().toByteArray());
                    }
                    builder2.setSupplementalData(bundle);
                } catch (IOException e) {
                    LogUtil.logE("DataToStreamConverter", e, "Failed to retrieve supplementalDataAsset.");
                }
            }
            DataApiReader$GettableAsset iconAsset =
                    DataMapToStreamItemConverter.gettableAssetOrNull(assets, dataMap.getAssetReference("icon"));
            DataApiReader$GettableAsset largeIconAsset = DataMapToStreamItemConverter.gettableAssetOrNull(assets,
                    dataMap.getAssetReference("large_icon"));
            DataApiReader$GettableAsset bigPictureAsset =
                    DataMapToStreamItemConverter.gettableAssetOrNull(assets, dataMap.getAssetReference("big_picture"));
            DataApiReader$GettableAsset appIconAsset =
                    DataMapToStreamItemConverter.gettableAssetOrNull(assets, dataMap.getAssetReference("app_icon"));
            // Supplemental assets are optional; keys whose asset reference does not resolve in
            // this data item's assets are left out.
            Map hashMap = new ArrayMap();
            SimpleDataMap dataMap2 = dataMap.getDataMap("supplemental_assets");
            if (dataMap2 != null) {
                Iterator it2 = dataMap2.keySet().iterator();
                while (true) {
                    if (it2.hasNext()) {
                        String key = (String) it2.next();
                        DataApiReader$GettableAsset gettableAssetOrNull =
                                DataMapToStreamItemConverter.gettableAssetOrNull(assets, dataMap2.getAssetReference(key));
                        if (gettableAssetOrNull != null) {
                            hashMap.put(key, gettableAssetOrNull);
                        }
                    } else {
                        break;
                    }
                }
            }
            // Defaults to 0 when the payload has no dominant color.
            Integer valueOf = dataMap.getInt("appIconDominantColor", 0);
            // The loader holds asset handles and the color rather than decoded images, so images
            // are fetched from the data item assets when the stream asks for them.
            DataApiWrapperAssetLoader dataApiWrapperAssetLoader =
                    new DataApiWrapperAssetLoader(remoteStreamItemIdFromDataItem,
                            bigPictureAsset,
                            largeIconAsset,
                            iconAsset,
                            appIconAsset,
                            valueOf,
                            hashMap,
                            dataMapToStreamItemConverter.cwLogger);
            builder2.setImageProvider(dataApiWrapperAssetLoader);
            // -1 when the payload names no content action index.
            builder2.setContentActionIndex(dataMap.getInt("content_action_index", -1));
            if (dataMap.containsKey("content_launches_activity")) {
                builder2.setDoesContentIntentLaunchActivity(dataMap.getBoolean("content_launches_activity"));
            }
            builder2.setStartScrollBottom(dataMap.getBoolean("start_scroll_bottom"));
            String[] stringArray = dataMap.getStringArray("inbox_lines");
            // Inbox lines are converted with the same HTML and color stripping as other text; a
            // null or empty array leaves text lines unset.
            if (stringArray != null && stringArray.length > 0) {
                CharSequence[] charSequenceArr = new CharSequence[stringArray.length];
                for (int i = 0; i < stringArray.length; i++) {
                    charSequenceArr[i] =
                            CharSequenceUtil.stripColorSpans(CharSequenceUtil.htmlToCharSequence(stringArray[i]));
                }
                builder2.setTextLines(charSequenceArr);
            }
            ArrayList dataMapArrayList = dataMap.getDataMapArrayList("actions");
            if (dataMapArrayList != null) {
                int size = dataMapArrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Phone actions pass false and wearable actions below pass true, each with its
                    // index in its own list, so the converter can tell the two lists apart.
                    dataMapToStreamItemConverter.populateActionOrContentIntent(builder2,
                            remoteStreamItemIdFromDataItem,
                            i2,
                            false,
                            (SimpleDataMap) dataMapArrayList.get(i2),
                            assets);
                }
            }
            ArrayList dataMapArrayList2 = dataMap.getDataMapArrayList("wearable_actions");
            if (dataMapArrayList2 != null) {
                int size2 = dataMapArrayList2.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    dataMapToStreamItemConverter.populateActionOrContentIntent(builder2,
                            remoteStreamItemIdFromDataItem,
                            i3,
                            true,
                            (SimpleDataMap) dataMapArrayList2.get(i3),
                            assets);
                }
            }
            // The content intent is rebuilt locally as a service PendingIntent that carries the
            // remote id and intent id back to the bridger service.
            if (dataMap.getBoolean("has_content_intent")) {
                NotificationCompat.Action contentAction = null;
                String getContentIntentId = dataMap.getString("content_intent_id");
                // Without an intent id there is nothing to route back, so contentAction stays null
                // and the log below records the skip.
                if (!TextUtils.isEmpty(getContentIntentId)) {
                    Intent intent = new Intent(
                            "com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION");
                    intent.putExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID",
                            remoteStreamItemIdFromDataItem.toBundle());
                    intent.putExtra("intent_id", getContentIntentId);
                    intent.putExtra("is_bridged_content_intent", true);
                    String wireSafeUriPath = remoteStreamItemIdFromDataItem.toWireSafeUriPath();
                    // The data URI uses scheme "bridger" with the wire-safe path, a slash and the
                    // intent id; path "p/q" and id "7" give "bridger:p/q/7". Intents differing in
                    // data are not filterEquals-equal, so each item and intent id gets its own
                    // PendingIntent.
                    intent.setData(Uri.fromParts("bridger",
                            new StringBuilder(
                                    String.valueOf(wireSafeUriPath).length() + 1 + String.valueOf(getContentIntentId).length())
                                    .append(wireSafeUriPath)
                                    .append("/")
                                    .append(getContentIntentId)
                                    .toString(),
                            null));
                    intent.setClassName(dataMapToStreamItemConverter.context, "com.google.android.clockwork.home.stream.bridger.service.NotificationBridgerService");
                    PendingIntent defaultService = SaferPendingIntent.getService(
                            dataMapToStreamItemConverter.context, intent, 335544320);
                    // The action has icon 0 and an empty title because only its PendingIntent is
                    // used, as the bridged content intent below.
                    NotificationCompat.Action.Builder builder3 =
                            new NotificationCompat.Action.Builder(0, "", defaultService);
                    NotificationCompat.Action.WearableExtender holder =
                            new NotificationCompat.Action.WearableExtender();
                    // Marks the action as not available offline through the wearable extender.
                    holder.setAvailableOffline(false);
                    builder3.extend(holder);
                    contentAction = builder3.build();
                }
                if (contentAction != null) {
                    builder2.setBridgedContentIntent(contentAction.actionIntent);
                } else {
                    LogUtil.logDOrNotUser("DataToStreamConverter",
                            "Remote stream item has content intent, but intent id is missing, so skip.");
                }
            }
            String getDisplayName = dataMap.getString("display_name");
            if (getDisplayName != null) {
                builder2.setDisplayName(CharSequenceUtil.htmlToCharSequence(getDisplayName));
            }
            String getConversationTitle = dataMap.getString("conversation_title");
            if (getConversationTitle != null) {
                builder2.setConversationTitle(CharSequenceUtil.htmlToCharSequence(getConversationTitle));
            }
            // Collects message images keyed by each message's data URI, and is attached only when
            // at least one message is present.
            DataApiWrapperAssetBasedMessageImageProvider imageProvider =
                    new DataApiWrapperAssetBasedMessageImageProvider(dataMapToStreamItemConverter.cwLogger);
            List messages = dataMap.getDataMapArrayList("messages");
            List messagingStyleMessages = new ArrayList();
            if (messages != null) {
                Iterator it = messages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SimpleDataMap message = (SimpleDataMap) it.next();
                    // Null entries in the message list are skipped rather than ending the loop.
                    if (message != null) {
                        CharSequence messageText = CharSequenceUtil.stripColorSpans(
                                CharSequenceUtil.htmlToCharSequence(message.getString("message_text")));
                        Person.Builder builder4 = new Person.Builder();
                        builder4.setName(CharSequenceUtil.stripColorSpans(
                                CharSequenceUtil.htmlToCharSequence(message.getString("message_sender"))));
                        Person person = builder4.build();
                        // A missing timestamp becomes 0.
                        long timestamp = message.getLong("message_timestamp", 0L);
                        NotificationCompat.MessagingStyle.Message
                                messagingStyleMessage = new NotificationCompat.MessagingStyle.Message(messageText,
                                timestamp,
                                person);
                        // Message data is set only when both the URI and its MIME type are
                        // present; otherwise getDataUri below returns whatever the message holds
                        // without data.
                        if (message.containsKey("message_data") && message.containsKey("message_data_mime_type")) {
                            messagingStyleMessage.setData(message.getString("message_data_mime_type"),
                                    Uri.parse(message.getString("message_data")));
                        }
                        if (message.containsKey("message_image")) {
                            DataApiReader$GettableAsset gettableAsset =
                                    DataMapToStreamItemConverter.gettableAssetOrNull(assets,
                                            message.getAssetReference("message_image"));
                            if (gettableAsset != null) {
                                imageProvider.uriAssetMap.put(messagingStyleMessage.getDataUri(),
                                        gettableAsset);
                            }
                        }
                        messagingStyleMessages.add(messagingStyleMessage);
                    }
                }
            }
            // Messages are still posted without a display name; the counter only records how often
            // that happens.
            if (!messagingStyleMessages.isEmpty()) {
                if (getDisplayName == null) {
                    (CwEventLogger.getInstance(dataMapToStreamItemConverter.context)).incrementCounter(
                            CommonCounter.DATA_MAP_TO_STREAM_ITEM_MESSAGES_BUT_NO_DISPLAY_NAME);
                }
                builder2.setMessages(messagingStyleMessages);
                builder2.setMessageImageProvider(imageProvider);
            }
            // Marked local-only so the bridged copy is not bridged out again.
            builder2.setLocalOnly(true);
            int defaults = dataMap.getInt("defaults", 0);
            Object obj = dataMap.get("vibrate");
            long[] vibrationPattern = null;
            if (obj != null) {
                try {
                    // A vibrate value of the wrong type is logged as a type warning and treated as
                    // absent.
                    vibrationPattern = (long[]) obj;
                } catch (ClassCastException e2) {
                    SimpleDataMap.typeWarning("vibrate", obj, "long[]", e2);
                }
            }
            // Vibration precedence: defaults bit 2 picks the default pattern, then an explicit
            // vibrate array, then defaults bit 1 picks the default pattern. Any chosen pattern
            // also makes the item interruptive.
            if ((defaults & 2) != 0) {
                builder2.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
                builder2.setInterruptive(true);
            } else if (vibrationPattern != null) {
                builder2.setVibrationPattern(vibrationPattern);
                builder2.setInterruptive(true);
            } else if ((defaults & 1) != 0) {
                builder2.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
                builder2.setInterruptive(true);
            }
            // has_sound overrides the choice above: with defaults 2 and vibrate {0, 100}, the
            // default pattern is picked first, then replaced by {0, 100} here; with no vibrate
            // array it sets the default pattern.
            if (dataMap.getBoolean("has_sound")) {
                if (vibrationPattern != null) {
                    builder2.setVibrationPattern(vibrationPattern);
                    builder2.setInterruptive(true);
                } else {
                    builder2.setVibrationPattern(CwChannels.DEFAULT_VIBRATION_PATTERN);
                    builder2.setInterruptive(true);
                }
            }
            // A color of 0 is treated as unset and leaves the builder color untouched.
            if (dataMap.getInt("color", 0) != 0) {
                builder2.setColor(dataMap.getInt("color", 0));
            }
            if (dataMap.getBoolean("only_alert_once")) {
                builder2.setOnlyAlertOnce(true);
            }
            if (dataMap.containsKey("post_time")) {
                // The remote post time is kept as the original post time, while the post time
                // below is the local clock at conversion.
                builder2.setOriginalPostTime(dataMap.getLong("post_time", 0L));
            }
            builder2.setPostTime(dataMapToStreamItemConverter.clock.getCurrentTimeMs());
            String str10 = remoteStreamItemIdFromDataItem.itemId.packageName;
            builder2.setOriginalPackageName(str10);
            String str11 = dataMap.getString("group_key");
            if (str11 != null) {
                // The group key is prefixed with the originating package, so package "p" and group
                // key "g" give "p:g", keeping groups from different packages apart.
                builder2.setGroupKey(new StringBuilder(String.valueOf(str10).length() + 1 + String.valueOf(
                        str11).length())
                        .append(str10)
                        .append(":")
                        .append(str11)
                        .toString());
                // The group summary flag is read only when a group key exists.
                builder2.setHasGroupSummary(dataMap.getBoolean("is_group_summary"));
            }
            String str12 = dataMap.getString("sort_key");
            if (str12 != null) {
                builder2.setSortKey(str12);
            }
            String[] people = dataMap.getStringArray("people");
            if (people != null) {
                builder2.setPeople(people);
            }
            builder2.setCategory(dataMap.getString("category"));
            // -1.0 marks an absent progress value.
            builder2.setProgress(dataMap.containsKey("progress") ? dataMap.getFloat("progress", 0.0f) : -1.0f);
            builder2.setIsIndeterminateProgress(dataMap.getBoolean("progressIndeterminate"));
            builder2.setBridgeTag(dataMap.getString("bridge_tag"));
            builder2.setRemoteNodeId(remoteStreamItemIdFromDataItem.creatorNodeId);
            builder2.setRemoteStreamItemId(remoteStreamItemIdFromDataItem);
            builder2.setAppName(dataMap.getString("app_name"));
            String str13 = streamItemId2.tag;
            // Bit 1 of phone_flags marks the missed-call handling app and bit 2 the default SMS
            // app; for example phone_flags 3 sets both and 2 sets only the SMS flag.
            int phoneFlags = dataMap.getInt("phone_flags", 0);
            boolean missedPhoneCallNotification = (phoneFlags & 1) == 1;
            boolean isFromDefaultSms = (phoneFlags & 2) != 0;
            // Filtering data uses the originating package, the local tag and the raw group key,
            // with the remaining checks set to fixed false or null values for bridged items.
            FilteringData.Builder newBuilder = FilteringData.newBuilder();
            newBuilder.setOriginalPackageName(str10);
            newBuilder.setIsMediaStyle(false);
            newBuilder.setTag(str13);
            newBuilder.setChannelId(null);
            newBuilder.setIsEmptyNotification(false);
            newBuilder.setIsClockworkForegroundService(false);
            newBuilder.setIsFrameworksForegroundNotification(false);
            newBuilder.setIsLegacyGmailUndoNotification(false);
            newBuilder.setHasInvalidWearableExtender(false);
            newBuilder.setIsFromAppHandlingMissedCallNotification(missedPhoneCallNotification);
            newBuilder.setIsFromDefaultSmsApp(isFromDefaultSms);
            newBuilder.setIsEmptySettingsNotification(false);
            newBuilder.setDismissalId(null);
            newBuilder.setGroupKey(str11);
            newBuilder.setIsOngoingActivityStyle(false);
            builder2.setFilteringData(newBuilder.build());
            // Bridged items are marked as matching the interruption filter.
            builder2.setMatchesInterruptionFilter(true);
            builder2.setGroupConversation(dataMap.getBoolean("is_group_conversation"));
            bridgedStreamItem = new StreamItem(streamItemId2, builder2.build());
            BridgeModeReader bridgeModeReader = this.bridgeModeReader;
            String bridgerPackageName = bridgedStreamItem.getData().getOriginalPackageName();
            String bridgeTag = bridgedStreamItem.getData().getBridgeTag();
            // With bridging enabled the excluded tags are blocked, otherwise all other tags are.
            boolean z = false;
            // A package with no bridging status is never blocked. With bridging enabled and
            // excluded tags {"t"}, tag "t" is blocked and others post; with bridging disabled,
            // only "t" posts.
            synchronized (bridgeModeReader.lock) {
                if (bridgeModeReader.packageNameToBridgingEnabledStatus.containsKey(
                        bridgerPackageName)) {
                    Set set = Sets.newHashSet();
                    if (bridgeModeReader.packageNameToBridgingExcludedTags.containsKey(bridgerPackageName)) {
                        set = (Set) bridgeModeReader.packageNameToBridgingExcludedTags.get(bridgerPackageName);
                    }
                    z = ((Boolean) bridgeModeReader.packageNameToBridgingEnabledStatus.get(bridgerPackageName)).booleanValue() ? set.contains(
                            bridgeTag) : !set.contains(bridgeTag);
                }
            }
            // A blocked item returns silently, with no post counter or log; its id mapping was
            // already recorded above.
            if (z) {
                return;
            }
            cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_POST);
            String valueOf2 = String.valueOf(
                    bridgedStreamItem.getData().getRemoteStreamItemId());
            String valueOf3 = String.valueOf(streamItemId2);
            LogUtil.logI("WBridgedItemsController", new StringBuilder(
                    valueOf2.length() + valueOf3.length() + 36).append("Displaying bridged notification ").append(
                    valueOf2).append(" as ").append(valueOf3).toString());
            LogUtil.logDOrNotUser("WBridgedItemsController", "Posting new remote notification: %s",
                    bridgedStreamItem.toString());
            // Posted under the local id number and notification key, so a repost of the same
            // remote id updates the existing local item.
            this.streamInteractions.streamClient.post(bridgedStreamItem.getData(),
                    streamItemId2.id,
                    streamItemId2.notifKey);
            // Flushing right after posting lets the queued change events, including any caused by
            // this post, update mappings and dismissals.
            flushStreamChanges(nodeId);
            return;
        }
        // Reached only when the data item was missing or could not be read.
        LogUtil.logI("WBridgedItemsController", "Not posting stream item as data item does not exist");
    }

    /**
     * Makes later flushes drop queued events until fullSyncPending is set back to false.
     */
    public final void setFullSyncPending() {
        this.fullSyncPending = true;
    }
}
