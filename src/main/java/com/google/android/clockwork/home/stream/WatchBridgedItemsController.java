/*
 * Bridges notifications between this watch and another node through the wearable Data API.
 * postBridgedNotificationForDataItem turns an incoming data item into a non-local stream item,
 * records the remote-to-local id pair in BridgerRecords and posts it through the stream manager.
 * Stream change events wait in queuedEvents until flushStreamChanges drains them. For each event
 * it cancels non-local items with no record, writes dismissals for removed items, deletes the
 * matching data items unless the removal already happened remotely, and refreshes the id records.
 * dismissalIds carries dismissal ids from the modify pass of one event to the remove pass of the
 * same or a later event.
 */
package com.google.android.clockwork.home.stream;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher$DeleteRequestBuilder;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.FilteringData$Builder;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamChangeEvent$IncludeSuppressed;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemGroupId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.common.stream.internal.dismissal.FetchDismissalsCallback;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.stream.bridger.DataMapToStreamItemConverter;
import com.google.android.clockwork.stream.bridger.StreamItemToDataMapConverter;
import com.google.android.gms.wearable.DataApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.google.common.base.Preconditions;

final class WatchBridgedItemsController {
    /**
     * Starts true. While it is true, flushStreamChanges still drains queued events but discards
     * them instead of applying them, so they are not replayed later.
     */
    public boolean fullSyncPending;
    /**
     * Maps a local item id to its dismissal id. An entry is added when a modified item carries a
     * dismissal id and removed when that item is removed, so entries for items that are never
     * removed stay here.
     */
    public final Map<StreamItemIdAndRevision, String> dismissalIds = new HashMap();
    /**
     * Unbounded queue. flushStreamChanges polls it without blocking, so an empty queue ends a
     * flush at once.
     */
    public final BlockingQueue<StreamChangeEvent> queuedEvents;
    public final WatchBridgerStreamInteractions stream;
    public final DataApiReader dataApiReader;
    private final DataApiWriter dataApiWriter;
    private final DataMapToStreamItemConverter converter;
    private final BridgeModeReader bridgeModeReader;
    public final CwEventLogger cwEventLogger;
    private final WatchBridgedItemsController$SyncRequester syncRequester;
    public final BridgerRecords records;
    private final DismissalManager dismissalManager;
    public final StreamTimeline timeline;

    public WatchBridgedItemsController(WatchBridgerStreamInteractions interactions, DataApiReader reader, DataApiWriter writer, 
        DataMapToStreamItemConverter converter, BridgeModeReader modeReader, CwEventLogger logger, 
        WatchBridgedItemsController$SyncRequester requester, BridgerRecords records, DismissalManager manager, StreamTimeline timeline) {
        this.fullSyncPending = true;
        this.queuedEvents = new LinkedBlockingQueue();
        // The null checks make a missing dependency fail at construction rather than during a
        // later flush or post.
        this.stream = (WatchBridgerStreamInteractions)Preconditions.checkNotNull(interactions);
        this.dataApiReader = (DataApiReader)Preconditions.checkNotNull(reader);
        this.dataApiWriter = (DataApiWriter)Preconditions.checkNotNull(writer);
        this.converter = (DataMapToStreamItemConverter)Preconditions.checkNotNull(converter);
        this.bridgeModeReader = (BridgeModeReader)Preconditions.checkNotNull(modeReader);
        this.cwEventLogger = (CwEventLogger)Preconditions.checkNotNull(logger);
        this.syncRequester = (WatchBridgedItemsController$SyncRequester)Preconditions.checkNotNull(requester);
        this.records = (BridgerRecords)Preconditions.checkNotNull(records);
        this.dismissalManager = (DismissalManager)Preconditions.checkNotNull(manager);
        this.timeline = (StreamTimeline)Preconditions.checkNotNull(timeline);
    }

    /**
     * Drains every queued event in arrival order, making three passes over each event's
     * non-suppressed items: modified items, then removed items, then modified items again to
     * refresh id records. nodeId names the peer node whose dismissal and bridged data items are
     * addressed. The method returns only when a poll finds the queue empty, so events offered
     * during the drain are handled too.
     */
    public final void flushStreamChanges(String nodeId) {
        StreamChangeEvent event;
        while((event = (StreamChangeEvent)this.queuedEvents.poll()) != null) {
            // Events polled while a full sync is pending are only logged to the timeline and then
            // dropped.
            if(this.fullSyncPending) {
                this.timeline.add(StreamTimelineEventType.BRIDGER_IGNORE_STREAM_CHANGE_EVENT_FULL_SYNC_PENDING);
            } else {
                Iterator itemIterator = ((Map)event.getModifiedItems_(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED_)).values().iterator();

                StreamItem item;
                while(itemIterator.hasNext()) {
                    item = (StreamItem)itemIterator.next();
                    // The id is remembered so the removal pass can still find it after the item
                    // itself is gone.
                    if(item.data.getDismissalId() != null) {
                        this.dismissalIds.put(item.id, item.data.getDismissalId());
                    }

                    // A non-local item with no remote id on record has no data item behind it, so
                    // it is cancelled. One that still has a record is kept, and the local change
                    // is only logged.
                    if(!item.data.isLocal()) {
                        if(this.records.getRemoteStreamItemIdFromLocal(item.id) == null) {
                            this.stream.cancel(item.id.toStreamItemId(), "orphaned from data item (full sync)");
                        } else if(Log.isLoggable("WBridgedItemsController", Log.DEBUG)) {
                            String itemId = String.valueOf(item.id);
                            // The capacity hint is the 46-character literal prefix plus the length
                            // of the id.
                            Log.d("WBridgedItemsController", (new StringBuilder(46 + String.valueOf(itemId).length())).append("  ignoring local change to remote stream item ").append(itemId).toString());
                        }
                    }
                }

                itemIterator = event.getRemovedItems_(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED_).iterator();

                while(itemIterator.hasNext()) {
                    StreamItemIdAndRevision removedId = (StreamItemIdAndRevision)itemIterator.next();

                    // Write the dismissal out unless it came from the other node.
                    DismissalManager dismissalManager = this.dismissalManager;
                    String packageName = removedId.packageName;
                    // Removing the entry consumes the id, so a second removal of the same item
                    // writes no dismissal. An item that never carried a dismissal id writes none
                    // either.
                    String dismissalId = this.dismissalIds.remove(removedId);
                    if(dismissalId != null && !dismissalManager.isRemoteDismissal(nodeId, packageName, dismissalId)) {
                        DismissalWriter dismissalWriter = dismissalManager.dismissalWriter;
                        // The dismissal data item path depends only on the package, so all of one
                        // package's dismissals for nodeId share one item. That item is fetched
                        // asynchronously, and FetchDismissalsCallback is handed the dismissal id
                        // and package to act on the result.
                        Uri uri = WearableHostUtil.wearUri(nodeId, DismissalWriter.getDismissalDataItemPath(packageName));
                        DataApi dataApi = dismissalWriter.dataApi;
                        WearableHost.setCallback(dataApi.getDataItem(dismissalWriter.client, uri), 
                            new FetchDismissalsCallback(dismissalWriter, dismissalId, packageName));
                    }

                    RemoteStreamItemId remoteStreamItemId = this.records.getRemoteStreamItemIdFromLocal(removedId);
                    // Only items bridged from a known creator node have a data item to delete.
                    // Items without a record or creator are removed locally only.
                    if(remoteStreamItemId != null && remoteStreamItemId.creatorNodeId != null) {
                        BridgerRecords bridgerRecords = this.records;
                        // Cancel timestamps are compared against elapsedRealtime, so they are only
                        // meaningful if they were recorded on that same clock.
                        long nowMs = SystemClock.elapsedRealtime();
                        Iterator iter = bridgerRecords.inFlightRemoteStreamItemCancels.iterator();

                        // Scans the in-flight remote cancels. Stale entries are pruned along the
                        // way, and a matching entry ends the scan without any delete. Reaching the
                        // end with no match deletes the data item. Entries after a match are not
                        // pruned in this pass.
                        while(true) {
                            if(!iter.hasNext()) {
                                // Example: when there is no in-flight cancel for removedId, the
                                // scan ends here and the data item at the path derived from the
                                // remote id is deleted.
                                String dataItemPath = StreamItemToDataMapConverter.dataItemPathForRemoteStreamItemId(remoteStreamItemId);
                                this.timeline.add(StreamTimelineEventType.BRIDGER_DELETE_DISMISSED_DATA_ITEM, 
                                    remoteStreamItemId.itemId.packageName);

                                try {
                                    // The delete matches on path alone.
                                    this.dataApiWriter.deleteDataItems((new DataApiWriter$DeleteMatcher$DeleteRequestBuilder()).withPath(dataItemPath));
                                } catch (IOException e) {
                                    this.timeline.add(StreamTimelineEventType.BRIDGER_DELETE_DATA_ITEM_ERROR, e);
                                    // A failed delete is logged, counted and answered with a full
                                    // sync request through the sync requester.
                                    this.cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM);
                                    this.syncRequester.bridger.requestFullSync();
                                }

                                break;
                            }

                            BridgerRecords.InFlightRemoteStreamItemCancel inFlightCancel = (BridgerRecords.InFlightRemoteStreamItemCancel)iter.next();
                            // An entry is stale once its stamp is earlier than nowMs minus the
                            // tracking duration. A stale entry is dropped even if it matches
                            // removedId, so an old cancel cannot suppress a delete.
                            if(inFlightCancel.timestampMs < nowMs - BridgerRecords.REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS) {
                                iter.remove();
                            } else if(inFlightCancel.streamItemId.equals(removedId)) {
                                // Already removed remotely, so the data item is not deleted.
                                iter.remove();
                                // The matching entry is consumed, so a later removal with the same
                                // id and no other entry would delete normally.
                                this.timeline.add(StreamTimelineEventType.BRIDGER_SKIP_DELETION_ALREADY_REMOVED, 
                                    removedId.toStreamItemId());
                                break;
                            }
                        }
                    }
                }

                // This pass runs after the removal pass, so records refreshed here do not change
                // how this event's removals were resolved.
                Iterator recordRemoteUpdate = ((Map)event.getModifiedItems_(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED_)).values().iterator();

                while(recordRemoteUpdate.hasNext()) {
                    StreamItem localItem = (StreamItem)recordRemoteUpdate.next();
                    // Items without a remote id are skipped.
                    RemoteStreamItemId remoteStreamItemId = localItem.data.getRemoteStreamItemId();
                    if(remoteStreamItemId != null) {
                        BridgerRecords bridgerRecords = this.records;
                        if(Log.isLoggable("BridgerRecords", Log.DEBUG)) {
                            String localItemId = String.valueOf(localItem);
                            Log.d("BridgerRecords", (new StringBuilder(40 + String.valueOf(localItemId).length())).append("  bridged item received updated item id ").append(localItemId).toString());
                        }

                        // forcePut points the record at the item's current local id and replaces
                        // any earlier pairing.
                        bridgerRecords.bridgedItemsMap.forcePut(remoteStreamItemId, localItem.id);
                    }
                }
            }
        }

    }

    /**
     * Posts the notification carried by dataItem as a non-local stream item for remoteItemId, then
     * flushes queued changes. Nothing is posted if the data item can no longer be read from its
     * source node, or if bridging is disabled for its package and bridge tag.
     */
    final void postBridgedNotificationForDataItem(String nodeId, RemoteStreamItemId remoteItemId, DataApiReader$DataItem dataItem) {
        boolean dataItemExists = false;

        try {
            // Re-reads the item by its URI authority and path. A read failure is logged and counts
            // as "does not exist", so the item is skipped.
            dataItemExists = !this.dataApiReader.dataItemsFromNodeWithPath(dataItem.uri.getAuthority(), dataItem.uri.getPath()).getAsList().isEmpty();
        } catch (IOException e) {
            Log.w("WBridgedItemsController", "Failed to read data items", e);
        }

        if(dataItemExists) {
            // Reusing the recorded local id makes a repeated post for the same remote item update
            // one stream item rather than add another.
            StreamItemIdAndRevision localId = this.records.getLocalStreamItemIdFromRemote(remoteItemId);
            if(localId == null) {
                BridgerRecords bridgerRecords = this.records;
                // A new local id lives under the bridger's own package, with the remote id's
                // wire-safe path as tag, id 0 and no notification key. The tag alone therefore
                // tells bridged items apart.
                StreamItemIdAndRevision$Builder idBuilder = StreamItemIdAndRevision.newBuilder()
                        .setPackageName(bridgerRecords.packageName.packageName);
                idBuilder.tag = remoteItemId.toWireSafeUriPath();
                idBuilder.id = 0;
                idBuilder.notifKey = null;
                localId = idBuilder.build();
                // Recording the pair before posting keeps the flush at the end of this method from
                // cancelling the new non-local item as orphaned.
                bridgerRecords.bridgedItemsMap.put(remoteItemId, localId);
            }

            this.cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_RECEIVE);

            // The remote id, original package, creator node and group prefix below all come from
            // the data item itself, while the local id above comes from remoteItemId.
            RemoteStreamItemId dataItemRemoteId = DataMapToStreamItemConverter.remoteStreamItemIdFromDataItem(dataItem);
            SimpleDataMap dataMap = SimpleDataMap.fromByteArray(dataItem.payload);
            StreamItemDataImpl$Builder dataBuilder = new StreamItemDataImpl$Builder();
            dataBuilder.localPackageName = localId.packageName;
            dataBuilder.tag = localId.tag;
            // Priority is 0 when the map has no priority key.
            StreamItemDataImpl$Builder itemBuilder = dataBuilder.setPriority(dataMap.getInt("priority", 0));
            itemBuilder.user = android.os.Process.myUserHandle();
            // Marks the item non-local. flushStreamChanges tests this before cancelling items that
            // have no record.
            itemBuilder.local = false;
            // The converter fills the main page builder from the top-level data map and the data
            // item's assets.
            this.converter.populateStreamItemPageBuilderFromDataMap$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBDA1GMEP9489QMIR34CLP3MJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C4H17AQBCCHIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TJM6RRICKNNEPB1E9GM4R355T9MIRBGDHIK8OBKC56M2S1R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQICLMMUT35ADQ74PB1DL4N8PBD95I3MJ3AC5R62BRLEHKMOBQDC5O3MAAM0(itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0, itemBuilder, dataMap, 
                    dataItemRemoteId, dataItem.assets);
            itemBuilder.localOnly = true;

            // Vibration follows the notification defaults, then an explicit pattern.
            int defaults = dataMap.getInt("defaults", 0);
            long[] vibrate = dataMap.getLongArray("vibrate");
            // Order decides the pattern: defaults bit 2 beats an explicit vibrate array, which
            // beats defaults bit 1. If none applies, neither the pattern nor interruptive is
            // assigned here. Example: defaults 3 with a vibrate array gives the default pattern.
            if((defaults & 2) != 0) {
                itemBuilder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
                itemBuilder.interruptive = true;
            } else if(vibrate != null) {
                itemBuilder.vibrationPattern = vibrate;
                itemBuilder.interruptive = true;
            } else if((defaults & 1) != 0) {
                itemBuilder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
                itemBuilder.interruptive = true;
            }

            // has_sound overrides the choice above, using the vibrate array if present and the
            // default pattern otherwise. Example: defaults 2 with a vibrate array and has_sound
            // ends with the array, not the default pattern.
            if(dataMap.getBoolean("has_sound")) {
                if(vibrate == null) {
                    itemBuilder.vibrationPattern = StreamItemData.DEFAULT_VIBRATION_PATTERN;
                    itemBuilder.interruptive = true;
                } else {
                    itemBuilder.vibrationPattern = vibrate;
                    itemBuilder.interruptive = true;
                }
            }

            // A color of 0 counts as absent and leaves the builder's color untouched.
            if(dataMap.getInt("color", 0) != 0) {
                itemBuilder.color = dataMap.getInt("color", 0);
            }

            if(dataMap.getBoolean("only_alert_once")) {
                itemBuilder.setOnlyAlertOnce$51D2IJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C4H17AQBCCHIN4EO_0();
            }

            // originalPostTime is copied only when the key is present, while postTime is set to
            // this device's wall clock at build time.
            if(dataMap.containsKey("post_time")) {
                itemBuilder.originalPostTime = dataMap.getLong("post_time", 0L);
            }

            itemBuilder.postTime = System.currentTimeMillis();

            // Each extra page gets its own builder, is filled from its own map and is appended in
            // list order. A missing or empty list adds no pages.
            ArrayList pages = dataMap.getDataMapArrayList("pages");
            if(pages != null && pages.size() > 0) {
                int pageCount = pages.size();
                for(int i = 0; i < pageCount; i++) {
                    SimpleDataMap pageDataMap = (SimpleDataMap)pages.get(i);
                    ImageProviders pageBuilder = new ImageProviders();
                    this.converter.populateStreamItemPageBuilderFromDataMap$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBDA1GMEP9489QMIR34CLP3MJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C4H17AQBCCHIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TJM6RRICKNNEPB1E9GM4R355T9MIRBGDHIK8OBKC56M2S1R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQICLMMUT35ADQ74PB1DL4N8PBD95I3MJ3AC5R62BRLEHKMOBQDC5O3MAAM0(pageBuilder, itemBuilder, pageDataMap, 
                            dataItemRemoteId, dataItem.assets);
                    itemBuilder.addPage$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBDA1GMEP9489QMIR34CLP3MAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TPN8SJ5C5MIUKRKE9IM2RA9EHIMQH31EHGKIRBGDGI44TB9DHI6ASHR0(pageBuilder);
                }
            }

            String packageName = dataItemRemoteId.itemId.packageName;
            // The original package is the remote app's, taken from the data item's id, not the
            // local bridger package.
            itemBuilder.originalPackageName = packageName;

            String groupKey = dataMap.getString("group_key");
            if(groupKey != null) {
                // Prefixing the remote package keeps equal keys from different apps apart.
                // Example: package p and key k give group id p:k under the local package. The 1 in
                // the capacity is the colon.
                String groupId = (new StringBuilder(1 + String.valueOf(packageName).length() + String.valueOf(groupKey).length())).append(packageName).append(":").append(groupKey).toString();
                itemBuilder.setGroupId(new StreamItemGroupId(localId.packageName, groupId));
                // Only grouped items flagged is_group_summary become summaries. Items without
                // group_key are never summaries.
                if(!dataMap.getBoolean("is_group_summary")) {
                    if(Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
                        Log.d("DataToStreamConverter", "New item is not a summary");
                    }
                } else {
                    itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.groupSummary = true;
                    if(Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
                        Log.d("DataToStreamConverter", "New item is a summary");
                    }
                }
            } else if(Log.isLoggable("DataToStreamConverter", Log.DEBUG)) {
                Log.d("DataToStreamConverter", "New item is not a summary");
            }

            itemBuilder.setSortKey(dataMap.getString("sort_key"));
            itemBuilder.setCategory(dataMap.getString("category"));
            itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.people = dataMap.getStringArray("people");
            // Progress is null when the key is absent, so a missing value is not confused with
            // 0.0.
            Float progress = dataMap.containsKey("progress") ? Float.valueOf(dataMap.getFloat("progress", 0.0F)) : null;
            itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.progress = progress;
            itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.indeterminateProgress = dataMap.getBoolean("progressIndeterminate");
            // These fields carry the remote id that the last pass of flushStreamChanges reads to
            // refresh the records.
            itemBuilder.creatorNodeId = dataItemRemoteId.creatorNodeId;
            itemBuilder.remoteStreamItemId = dataItemRemoteId;
            itemBuilder.appName = dataMap.getString("app_name");
            itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.bridgeTag = dataMap.getString("bridge_tag");

            String tag = localId.tag;
            // True only for one fixed package whose map has neither text_html nor title_html.
            boolean legacyGmailUndo = "com.google.android.gm".equals(packageName)
                    && dataMap.getString("text_html") == null && dataMap.getString("title_html") == null;
            // Bit 1 drives the missed-call flag below and bit 2 the default-SMS flag. Example:
            // phone_flags 3 sets both, and 2 sets only the second.
            int phoneFlags = dataMap.getInt("phone_flags", 0);
            FilteringData$Builder filteringBuilder = new FilteringData$Builder();
            filteringBuilder.originalPackageName = packageName;
            filteringBuilder.isMediaStyle = false;
            filteringBuilder.tag = tag;
            filteringBuilder.channelId = null;
            filteringBuilder.emptyNotification = false;
            filteringBuilder.clockworkForegroundService = false;
            filteringBuilder.frameworksForegroundNotification = false;
            filteringBuilder.legacyGmailUndoNotification = legacyGmailUndo;
            filteringBuilder.hasInvalidWearableExtender = false;
            filteringBuilder.fromAppHandlingMissedCallNotification = (phoneFlags & 1) != 0;
            filteringBuilder.fromDefaultSmsApp = (phoneFlags & 2) != 0;
            filteringBuilder.emptySettingsNotification = false;
            filteringBuilder.notificationDismissalId = null;
            itemBuilder.filteringData = filteringBuilder.build();
            itemBuilder.matchesInterruptionFilter = true;

            StreamItem item = new StreamItem(localId, itemBuilder.buildWithChangeLog(null));

            // When bridging is disabled the item is neither posted nor flushed, but the id pair
            // recorded above stays in place.
            if(!this.bridgeModeReader.isBridgingDisabledForNotification(item.data.getOriginalPackageName(),
                    item.data.getBridgeTag())) {
                this.cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_POST);
                String remoteIdString = String.valueOf(item.data.getRemoteStreamItemId());
                String localIdString = String.valueOf(localId);
                Log.i("WBridgedItemsController", (new StringBuilder(36 + String.valueOf(remoteIdString).length() + String.valueOf(localIdString).length())).append("Displaying bridged notification ").append(remoteIdString).append(" as ").append(localIdString).toString());
                // Posts with the local id's numeric id and notification key, then flushes right
                // away so events already queued are handled against this nodeId.
                this.stream.streamManager.post(item.data, localId.id, localId.notifKey);
                this.flushStreamChanges(nodeId);
            }
        } else {
            Log.i("WBridgedItemsController", "Not posting stream item as data item does not exist");
        }

    }
}
