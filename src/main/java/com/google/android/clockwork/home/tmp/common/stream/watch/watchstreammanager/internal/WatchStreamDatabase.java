package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import unnamed.NotificationParcels;
import com.google.android.clockwork.common.wearable.wcs.notification.ranker.RankerUtils;
import com.google.android.clockwork.home.tmp.common.stream.StreamItemGroup;
import com.google.android.clockwork.home.tmp.common.stream.StreamItemGroup$Builder;
import com.google.android.clockwork.home.tmp.common.stream.ranker.DynamicBucketRankerImpl;
import com.google.android.clockwork.home.tmp.common.stream.ranker.StreamItemRanker;
import com.google.android.clockwork.home.tmp.common.stream.ranker.StreamItemRankerBucket;
import com.google.android.clockwork.home.tmp.common.stream.ratelimiting.TokenRateLimiter;
import com.google.android.clockwork.home.tmp.common.stream.ratelimiting.TokenRateLimiter$Builder;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabase;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.DeferredOpQueuer;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.WcsNotificationItemImageLoader;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Keeps the watch's top-level stream in two parallel lists, sortedTopItems and sortedTopItemIds,
 * with each id at the same index as its item. It also tracks unread ids, groups and alert
 * rate-limiting. Changes are recorded on a StreamDatabaseEvent, which must not be frozen when it
 * is mutated.
 */
public final class WatchStreamDatabase extends StreamDatabase {
    public static final long ALERT_BATCHING_DELAY_MS;
    public static final Object rateLimitBucketKey;
    private static final long ALERT_STEADY_STATE_RATE_MS = TimeUnit.SECONDS.toMillis(2);
    public final AlertDataExtractor alertDataExtractor;
    private final MonotoneClock clock;
    public DeferredOpQueuer opQueuer;
    private final StreamItemRanker ranker;
    public Set<StreamItemIdAndRevision> topItemIds;
    public final Set<StreamItemIdAndRevision> unreadItemIds;
    public final HashSet alertedIds;
    public final Provider shouldThrottleAlerts;
    /**
     * sortedTopItemIds.get(i) is always sortedTopItems.get(i).getId(). Any add, remove or set on
     * one list must be mirrored on the other at the same index.
     */
    public ArrayList<TopLevelStreamItem> sortedTopItems;
    public List<StreamItemIdAndRevision> sortedTopItemIds;
    public final TokenRateLimiter tokenRateLimiter;
    public final StreamGroups groups = new StreamGroups();
    /**
     * Starts at -1 and is set only by unpinItems.
     */
    public long lastUnpinnedRevision = -1;

    static {
        ALERT_BATCHING_DELAY_MS = TimeUnit.SECONDS.toMillis(1L);
        rateLimitBucketKey = new Object();
    }

    public WatchStreamDatabase(StreamItemRanker streamItemRanker, ExtrinsicAlertingFilter extrinsicAlertingFilter, StreamFilterer streamFilterer, MonotoneClock clock, Provider provider) {
        super(streamFilterer, clock);
        this.topItemIds = new HashSet<>();
        this.unreadItemIds = new HashSet();
        this.alertedIds = new HashSet();
        ArrayList<TopLevelStreamItem> arrayList = new ArrayList<>();
        this.sortedTopItems = arrayList;
        this.sortedTopItemIds = new ArrayList();
        this.alertDataExtractor = new AlertDataExtractor(extrinsicAlertingFilter, clock);
        this.ranker = streamItemRanker;
        this.clock = clock;
        this.shouldThrottleAlerts = provider;
        // The limiter starts with 5 tokens, has a threshold of 2 and takes 2000 ms per token
        // (ALERT_STEADY_STATE_RATE_MS).
        TokenRateLimiter$Builder builder = new TokenRateLimiter$Builder(clock);
        builder.initialTokens = 5;
        builder.rateLimitBelowTokenCount = 2L;
        builder.timePerTokenMs = ALERT_STEADY_STATE_RATE_MS;
        this.tokenRateLimiter = new TokenRateLimiter(builder);
    }

    /**
     * Applies an event's pending changes to streamGroups: removals first, then creations, then
     * updates. Removing first means an id that was removed and re-added ends up in its new group,
     * not dropped.
     */
    public static void coalesceGroups(StreamGroups streamGroups, StreamDatabaseEvent streamDatabaseEvent) {
        Iterator<StreamItemIdAndRevision> it = streamDatabaseEvent.removedItems(true).iterator();
        while (it.hasNext()) {
            streamGroups.remove(it.next());
        }
        Iterator<StreamItem> it2 = streamDatabaseEvent.createdItems(false).iterator();
        while (it2.hasNext()) {
            updateGroupsForItem(streamGroups, it2.next());
        }
        Iterator<StreamItem> it3 = streamDatabaseEvent.updatedItems(false).iterator();
        while (it3.hasNext()) {
            updateGroupsForItem(streamGroups, it3.next());
        }
    }

    // Measures how many bytes the writer puts into a fresh parcel.
    private static final int getSizeAfterParcelSerialization(WatchStreamDatabase$ParcelWriter parcelWriter) {
        Parcel obtain = Parcel.obtain();
        parcelWriter.writeToParcel(obtain);
        int dataSize = obtain.dataSize();
        obtain.recycle();
        return dataSize;
    }

    /**
     * Replaces the whole order and rebuilds the id list from it in the same order, then flags the
     * event as reordered. The fields are assigned before the frozen check, so they change even
     * when that check throws.
     */
    private final void setTopLevelItems(ArrayList<TopLevelStreamItem> arrayList, StreamDatabaseEvent streamDatabaseEvent) {
        this.sortedTopItems = arrayList;
        ArrayList arrayList2 = new ArrayList();
        this.sortedTopItemIds = arrayList2;
        List<TopLevelStreamItem> list = this.sortedTopItems;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add(list.get(i).getItem().getId());
        }
        StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) streamDatabaseEvent;
        if (streamDatabaseEventImpl.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        streamDatabaseEventImpl.reordered = true;
    }

    /**
     * Hidden items are only removed from grouping. A visible item is removed first and then
     * re-added, so if its group id changed it leaves its old group. An item with no group id is
     * kept as unaffiliated.
     */
    private static void updateGroupsForItem(StreamGroups streamGroups, StreamItem streamItem) {
        StreamItemGroup$Builder builder;
        StreamItemGroup build;
        if (streamItem.getData().getHiddenStatus() == HiddenReason.NOT_HIDDEN) {
            streamGroups.remove(streamItem.getId());
            StreamItemGroupId groupId = streamItem.getData().getGroupId();
            if (groupId == null) {
                builder = null;
            } else {
                StreamItemGroup group2 = (StreamItemGroup) streamGroups.groups.get(groupId);
                if (group2 == null) {
                    builder = new StreamItemGroup$Builder(groupId);
                } else {
                    builder = group2.toBuilder();
                }
            }
            if (builder == null) {
                streamGroups.unaffiliatedItems.put(streamItem.getId(), streamItem);
                return;
            }
            streamGroups.unaffiliatedItems.remove(streamItem.getId());
            // The builder came from this same group id, so this only guards against a group whose
            // stored id differs from its key.
            if (!builder.id.equals(streamItem.getData().getGroupId())) {
                throw new IllegalArgumentException("All group members must have the group id of the group");
            }
            // The first summary-flagged item becomes the summary. A later summary-flagged item, or
            // any item once a summary exists, is added as a child.
            if (builder.summary == null && streamItem.getData().isGroupSummary()) {
                builder.summary = streamItem;
            } else {
                builder.children.add(streamItem);
            }
            build = builder.build();
            // Each build yields a new group, so both the item-to-group map and the group map are
            // written with the rebuilt value.
            streamGroups.groupAssignments.put(streamItem.getId(), build.id);
            streamGroups.groups.put(build.id, build);
            return;
        }
        streamGroups.remove(streamItem.getId());
    }

    /**
     * Dismisses the item. If this leaves its group with a summary but no children, the summary is
     * dismissed too, in the same event and revision.
     */
    public final void dismissFromUi(StreamItem streamItem, long revision, StreamDatabaseEvent streamDatabaseEvent, String str) {
        // The capacity of 15 covers "DismissFromUi[" (14 chars) plus "]". For example, str "swipe"
        // gives "DismissFromUi[swipe]".
        dismiss(streamItem, revision, streamDatabaseEvent, new StringBuilder(str.length() + 15).append("DismissFromUi[").append(str).append("]").toString());
        StreamItemGroup group = this.groups.getGroup(streamItem.getData().getGroupId());
        if (group != null) {
            // Works on a copy so the event's pending changes can be previewed without altering
            // this.groups.
            StreamGroups streamGroups = new StreamGroups(this.groups);
            coalesceGroups(streamGroups, streamDatabaseEvent);
            StreamItemGroup group2 = streamGroups.getGroup(group.id);
            StreamItem streamItem2 = null;
            if (!(group2 == null || !group2.children.isEmpty())) {
                streamItem2 = group2.summary;
            }
            if (streamItem2 != null) {
                dismiss(group.summary, revision, streamDatabaseEvent, String.format("SummaryOfDismissedGroup[%s,%s]", streamItem.getId(), str));
            }
        }
    }

    /**
     * Debug dump. Parcelable, intent, message and action fields show serialized byte counts; text
     * fields show character counts. A null field reports 0.
     */
    public final void dumpStreamItemDataSize(StreamItemData streamItemData, String str, IndentingPrintWriter indentingPrintWriter) {
        // The capacity of 16 covers "StreamItemData[" (15 chars) plus "]".
        String header = new StringBuilder(str.length() + 16).append("StreamItemData[").append(str).append("]").toString();
        indentingPrintWriter.printPairLn(header, getParcelableSize(streamItemData));
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPairLn("remoteStreamItemId", getParcelableSize(streamItemData.getRemoteStreamItemId()));
        indentingPrintWriter.printPairLn("filteringData", getParcelableSize(streamItemData.getFilteringData()));
        indentingPrintWriter.printPairLn("channel", getParcelableSize(streamItemData.getChannel()));
        indentingPrintWriter.printPairLn("accessibilityEventPrototype", getParcelableSize(streamItemData.getAccessibilityEventPrototype()));
        indentingPrintWriter.printPairLn("wcsNotificationImageItemLoader", getParcelableSize(WcsNotificationItemImageLoader.from(streamItemData.getImageProvider())));
        indentingPrintWriter.printPairLn("mediaSessionToken", getParcelableSize(streamItemData.getMediaSessionToken()));
        indentingPrintWriter.printPairLn("messages", getMessagesSize(streamItemData.getMessages()));
        indentingPrintWriter.printPairLn("pendingMessages", getMessagesSize(streamItemData.getPendingMessages()));
        indentingPrintWriter.printPairLn("backingNotificationData", getParcelableSize(streamItemData.getBackingNotificationData()));
        indentingPrintWriter.printPairLn("supplementalData", getParcelableSize(streamItemData.getSupplementalData()));
        indentingPrintWriter.printPairLn("deleteIntent", getPendingIntentSize(streamItemData.getDeleteIntent()));
        indentingPrintWriter.printPairLn("contentIntent", getPendingIntentSize(streamItemData.getContentIntent()));
        List actions = streamItemData.getActions();
        int size = actions.size();
        for (int i = 0; i < size; i++) {
            indentingPrintWriter.printPairLn("action", getActionSize((NotificationCompat.Action) actions.get(i)));
        }
        List wearableActions = streamItemData.getWearableActions();
        int size2 = wearableActions.size();
        for (int i2 = 0; i2 < size2; i2++) {
            indentingPrintWriter.printPairLn("wearable action", getActionSize((NotificationCompat.Action) wearableActions.get(i2)));
        }
        // The text counts go on one line through printPair, and the println below ends that line.
        indentingPrintWriter.printPair("title", strLength(streamItemData.getTitle()));
        indentingPrintWriter.printPair("tickerText", strLength(streamItemData.getTickerText()));
        indentingPrintWriter.printPair("bigTitle", strLength(streamItemData.getBigTitle()));
        indentingPrintWriter.printPair("bigText", strLength(streamItemData.getBigText()));
        indentingPrintWriter.printPair("contentText", strLength(streamItemData.getContentText()));
        List textLines = streamItemData.getTextLines();
        int size3 = textLines.size();
        int textLinesLength = 0;
        for (int i4 = 0; i4 < size3; i4++) {
            textLinesLength += strLength((CharSequence) textLines.get(i4));
        }
        indentingPrintWriter.printPair("textLines", textLinesLength);
        indentingPrintWriter.printPair("subText", strLength(streamItemData.getSubText()));
        indentingPrintWriter.printPair("displayName", strLength(streamItemData.getDisplayName()));
        indentingPrintWriter.printPair("conversationTitle", strLength(streamItemData.getConversationTitle()));
        indentingPrintWriter.println();
        indentingPrintWriter.decreaseIndent();
    }

    /**
     * The query sees a read-only view of sortedTopItems, but groups is passed as is.
     */
    public final void executeQuery(WatchStreamDatabaseQueryOp watchStreamDatabaseQueryOp) {
        Collections.unmodifiableSet(this.topItemIds);
        watchStreamDatabaseQueryOp.executeOnDatabaseThread(Collections.unmodifiableList(this.sortedTopItems), this.groups);
    }

    /**
     * Pairs the item with its group's summary. The summary is null when the item has no group id
     * or its group is not known.
     */
    public final TopLevelStreamItem makeTopLevelStreamItem(StreamItem streamItem) {
        StreamItemGroup group = this.groups.getGroup(streamItem.getData().getGroupId());
        StreamItem streamItem2 = null;
        if (group != null) {
            streamItem2 = group.summary;
        }
        return new TopLevelStreamItem(streamItem, streamItem2);
    }

    /**
     * A read mark carrying an older revision than the stored item does not clear unread state. If
     * the item is not found, the mark still applies. An event is recorded only when the id was
     * actually unread.
     */
    public final void markItemRead(StreamItemIdAndRevision streamItemIdAndRevision, long revision, StreamDatabaseEvent streamDatabaseEvent) {
        StreamItem findItem = findItem(streamItemIdAndRevision);
        if (findItem != null && findItem.getId().revision > revision) {
            return;
        }
        if (this.unreadItemIds.remove(streamItemIdAndRevision)) {
            streamDatabaseEvent.recordItemUnmarkedAsUnread(streamItemIdAndRevision);
        }
    }

    /**
     * Removes the item from the ranker and from both ordered lists at the same index. The loop
     * stops at the first match.
     */
    public final void removeTopLevelItem(StreamItemIdAndRevision streamItemIdAndRevision, StreamDatabaseEvent streamDatabaseEvent) {
        DynamicBucketRankerImpl dynamicBucketRankerImpl = (DynamicBucketRankerImpl) this.ranker;
        int removeItemFromBuckets = dynamicBucketRankerImpl.removeItemFromBuckets(streamItemIdAndRevision);
        if (removeItemFromBuckets != -1) {
            dynamicBucketRankerImpl.buckets.getBucket(removeItemFromBuckets);
        }
        if (streamItemIdAndRevision != null) {
            dynamicBucketRankerImpl.itemIdsMap.remove(streamItemIdAndRevision);
        }
        int size = this.sortedTopItems.size();
        for (int i = 0; i < size; i++) {
            if (this.sortedTopItems.get(i).getId().equals(streamItemIdAndRevision)) {
                this.sortedTopItems.remove(i);
                this.sortedTopItemIds.remove(i);
                break;
            }
        }
        StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) streamDatabaseEvent;
        if (streamDatabaseEventImpl.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        // If the item was created within this same event, the creation is dropped and no removal
        // is reported, so listeners never see both.
        if (!StreamDatabaseEventImpl.containsItemWithId(streamDatabaseEventImpl.createdTopLevelItems, streamItemIdAndRevision)) {
            streamDatabaseEventImpl.removedTopLevelItems.add(streamItemIdAndRevision);
            streamDatabaseEventImpl.newlyMarkedUnreadItems.remove(streamItemIdAndRevision);
        }
        StreamDatabaseEventImpl.removeItemWithId(streamDatabaseEventImpl.createdTopLevelItems, streamItemIdAndRevision);
        StreamDatabaseEventImpl.removeItemWithId(streamDatabaseEventImpl.updatedTopLevelItems, streamItemIdAndRevision);
        // A removed item is also marked read, as of the event's revision.
        markItemRead(streamItemIdAndRevision, streamDatabaseEventImpl.revision, streamDatabaseEvent);
    }

    /**
     * Records the create or update, marks the item unread at most once, and re-ranks it. If the
     * order changed, the whole list is replaced; otherwise the item is replaced in place at its
     * index.
     */
    public final void setTopLevelItem(TopLevelStreamItem topLevelStreamItem, boolean isNew, StreamDatabaseEvent streamDatabaseEvent) {
        if (isNew) {
            streamDatabaseEvent.recordTopLevelItemCreated(topLevelStreamItem);
        } else {
            streamDatabaseEvent.recordTopLevelItemUpdated(topLevelStreamItem);
        }
        if (!this.unreadItemIds.contains(topLevelStreamItem.getId()) && RankerUtils.shouldMarkUnreadForNewOrUpdatedItem(topLevelStreamItem, this.clock)) {
            this.unreadItemIds.add(topLevelStreamItem.getId());
            StreamItemIdAndRevision id = topLevelStreamItem.getId();
            StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) streamDatabaseEvent;
            if (streamDatabaseEventImpl.frozen) {
                throw new IllegalStateException("Attempted to mutate a frozen event");
            }
            // An id is kept out of newly-marked and newly-unmarked at the same time within one
            // event.
            streamDatabaseEventImpl.newlyMarkedUnreadItems.add(id);
            streamDatabaseEventImpl.newlyUnmarkedUnreadItems.remove(id);
        }
        DynamicBucketRankerImpl dynamicBucketRankerImpl = (DynamicBucketRankerImpl) this.ranker;
        int bucketId = dynamicBucketRankerImpl.buckets.getBucketIdForItem();
        String valueOf = String.valueOf(topLevelStreamItem.getId());
        String str = dynamicBucketRankerImpl.buckets.getBucket(bucketId).name;
        Log.d("DynamicBucketRankerImpl", new StringBuilder(String.valueOf(valueOf).length() + 26 + str.length()).append(valueOf).append(" in bucket #").append(bucketId).append(" (").append(str).append(")").toString());
        boolean resort = false;
        if (bucketId != -1) {
            boolean changed = dynamicBucketRankerImpl.buckets.getCommittedBucketIdForItem(topLevelStreamItem.getId()) != 0 || !this.ranker.getExistingItem(topLevelStreamItem.getId()).equals(topLevelStreamItem);
            dynamicBucketRankerImpl.updateBucketsForItem(topLevelStreamItem, 0);
            resort = dynamicBucketRankerImpl.buckets.getBucket(0).resort(changed);
        }
        DynamicBucketRankerImpl dynamicBucketRankerImpl2 = (DynamicBucketRankerImpl) this.ranker;
        dynamicBucketRankerImpl2.itemIdsMap.put(topLevelStreamItem.getId(), topLevelStreamItem);
        // A null result means the order is unchanged, so the item is swapped in place and the
        // event is not flagged as reordered.
        ArrayList<TopLevelStreamItem> maybeSetSortedItems = resort ? dynamicBucketRankerImpl2.maybeSetSortedItems(dynamicBucketRankerImpl2.buckets.buildFinalList()) : null;
        if (maybeSetSortedItems != null) {
            LogUtil.logDOrNotUser("WatchStreamDB", "Order of items changed, replacing existing item");
            setTopLevelItems(maybeSetSortedItems, streamDatabaseEvent);
        } else {
            int size = this.sortedTopItems.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                } else if (this.sortedTopItems.get(i).getId().equals(topLevelStreamItem.getId())) {
                    LogUtil.logDOrNotUser("WatchStreamDB", "Order of items not changed, replacing existing item at index %d", Integer.valueOf(i));
                    this.sortedTopItems.set(i, topLevelStreamItem);
                    this.sortedTopItemIds.set(i, topLevelStreamItem.getId());
                    break;
                } else {
                    i++;
                }
            }
        }
        for (int i2 = 0; i2 < this.sortedTopItems.size(); i2++) {
            LogUtil.logDOrNotUser("WatchStreamDB", "    Rank %d, post time = %d for item ID: %s", Integer.valueOf(i2), Long.valueOf(topLevelStreamItem.getItem().getData().getOriginalPostTime()), topLevelStreamItem.getId());
        }
    }

    /**
     * Stores the revision on both the database and the event before re-ranking, so that ranking
     * and listeners see the same value.
     */
    public final void unpinItems(long lastUnpinnedRevision, StreamDatabaseEvent streamDatabaseEvent) {
        this.lastUnpinnedRevision = lastUnpinnedRevision;
        StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) streamDatabaseEvent;
        if (streamDatabaseEventImpl.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        streamDatabaseEventImpl.lastUnpinnedRevision = lastUnpinnedRevision;
        updateRanking(streamDatabaseEvent);
    }

    /**
     * Re-buckets every item in the volatile buckets and re-sorts every bucket touched, both source
     * and target. The final list is rebuilt only if some item moved or some bucket's order
     * changed.
     */
    public final void updateRanking(StreamDatabaseEvent streamDatabaseEvent) {
        LogUtil.logDOrNotUser("WatchStreamDB", "updateRanking()");
        DynamicBucketRankerImpl dynamicBucketRankerImpl = (DynamicBucketRankerImpl) this.ranker;
        HashSet hashSet = new HashSet();
        boolean changed = false;
        for (Integer num : (List<Integer>) dynamicBucketRankerImpl.buckets.volatileBucketIds) {
            StreamItemRankerBucket bucket = dynamicBucketRankerImpl.buckets.getBucket(num);
            hashSet.add(bucket);
            // Iterates over a copy because updateBucketsForItem can move items out of this
            // bucket.
            Iterator<TopLevelStreamItem> it = bucket.copyItems().iterator();
            while (it.hasNext()) {
                TopLevelStreamItem next = it.next();
                int bucketId = dynamicBucketRankerImpl.buckets.getBucketIdForItem();
                dynamicBucketRankerImpl.updateBucketsForItem(next, bucketId);
                hashSet.add(dynamicBucketRankerImpl.buckets.getBucket(bucketId));
                changed |= bucketId != num.intValue();
            }
        }
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            changed |= ((StreamItemRankerBucket) it2.next()).resort(false);
        }
        ArrayList<TopLevelStreamItem> maybeSetSortedItems = changed ? dynamicBucketRankerImpl.maybeSetSortedItems(dynamicBucketRankerImpl.buckets.buildFinalList()) : null;
        if (maybeSetSortedItems != null) {
            setTopLevelItems(maybeSetSortedItems, streamDatabaseEvent);
        }
    }

    private static final int getActionSize(final NotificationCompat.Action notificationCompat$Action) {
        return getSizeAfterParcelSerialization(new WatchStreamDatabase$ParcelWriter() {
            private final NotificationCompat.Action action;

            {
                this.action = notificationCompat$Action;
            }

            @Override
            public final void writeToParcel(Parcel parcel) {
                NotificationParcels.writeMessage(this.action, parcel, 0);
            }
        });
    }

    private static final int getMessagesSize(final ImmutableList immutableList) {
        return getSizeAfterParcelSerialization(new WatchStreamDatabase$ParcelWriter() {
            private final ImmutableList messages;

            {
                this.messages = immutableList;
            }

            @Override
            public final void writeToParcel(Parcel parcel) {
                NotificationParcels.writeMessagesToBundles(this.messages, parcel, 0);
            }
        });
    }

    private static final int getPendingIntentSize(final PendingIntent pendingIntent) {
        return getSizeAfterParcelSerialization(new WatchStreamDatabase$ParcelWriter() {
            private final PendingIntent intent;

            {
                this.intent = pendingIntent;
            }

            @Override
            public final void writeToParcel(Parcel parcel) {
                PendingIntent.writePendingIntentOrNullToParcel(this.intent, parcel);
            }
        });
    }

    /**
     * Counts chars, not bytes. A null value counts as 0.
     */
    private static final int strLength(CharSequence charSequence) {
        return charSequence == null ? 0 : charSequence.length();
    }

    /**
     * True only if the id was in the given set and is not among this event's removals.
     */
    public static boolean wasTopItem(StreamItemIdAndRevision streamItemIdAndRevision, Set<StreamItemIdAndRevision> set, StreamDatabaseEvent streamDatabaseEvent) {
        return set.contains(streamItemIdAndRevision) && !streamDatabaseEvent.removedItems(false).contains(streamItemIdAndRevision);
    }

    /**
     * A null value returns 0 without obtaining a parcel. writeParcelable also writes the class
     * name, so the size includes it.
     */
    public final int getParcelableSize(final Parcelable parcelable) {
        if (parcelable == null) {
            return 0;
        }
        return getSizeAfterParcelSerialization(new WatchStreamDatabase$ParcelWriter() {
            private final Parcelable value;

            {
                this.value = parcelable;
            }

            @Override
            public final void writeToParcel(Parcel parcel) {
                parcel.writeParcelable(this.value, 0);
            }
        });
    }

    /**
     * Returns a snapshot, so later reordering does not change it.
     */
    public final ImmutableList getSortedTopLevelItems() {
        return ImmutableList.copyOf(this.sortedTopItems);
    }

    /**
     * Clears unread state only for ids at or below the given revision, so newer revisions stay
     * unread. The iterator's remove allows deleting during the loop.
     */
    public final void markAllItemsRead(long revision, StreamDatabaseEvent streamDatabaseEvent) {
        Iterator<StreamItemIdAndRevision> it = this.unreadItemIds.iterator();
        while (it.hasNext()) {
            StreamItemIdAndRevision next = it.next();
            if (next.revision <= revision) {
                streamDatabaseEvent.recordItemUnmarkedAsUnread(next);
                it.remove();
            }
        }
    }
}
