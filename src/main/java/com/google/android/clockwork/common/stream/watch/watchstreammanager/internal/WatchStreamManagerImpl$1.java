/*
 * Command queue for the watch stream that rebuilds the database's top-level view after repository
 * diffs arrive and fills the event with the results. The coalesce step merges the diffs into
 * groups, recomputes which item ids belong at top level, and removes, creates or refreshes
 * top-level entries. It then picks an alert for the first ranked item, which it either sets on the
 * event or defers through the database's op queuer. It ends by writing the unread state and the
 * ordered top-level ids to the event. newEvent supplies the WatchStreamDatabaseEventImpl that the
 * coalesce step casts to.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.common.base.Objects;
import android.content.SharedPreferences;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemGroup;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseCommandQueue;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.host.GKeys;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class WatchStreamManagerImpl$1 extends StreamDatabaseCommandQueue {
    /**
     * The database whose groups, top-level sets, unread ids and alerted ids this queue reads and
     * rewrites on each coalesce.
     */
    private final WatchStreamDatabase streamDatabase;

    public WatchStreamManagerImpl$1(Executor executor, SharedPreferences sharedPreferences, WatchStreamDatabase watchStreamDatabase) {
        super(executor, sharedPreferences);
        this.streamDatabase = watchStreamDatabase;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseCommandQueue
    public final void coalesceWithRepositoryDiffsOnDatabaseThread(StreamDatabaseEventImpl streamDatabaseEventImpl) {
        StreamItem summary;
        WatchStreamDatabaseEventImpl event = (WatchStreamDatabaseEventImpl) streamDatabaseEventImpl;
        WatchStreamDatabase database = this.streamDatabase;
        // Both snapshots are taken before coalesceGroups changes database.groups. Later steps
        // compare against them to find top items that dropped out and summaries whose former group
        // must be revisited.
        ImmutableSet previousTopItemIds = ImmutableSet.copyOf(database.topItemIds);
        StreamGroups previousGroups = new StreamGroups(database.groups);
        WatchStreamDatabase.coalesceGroups(database.groups, event);
        StreamGroups groups = database.groups;
        // Items outside any group join the top level only when their notification channel is
        // enabled.
        Set unaffiliatedItems = ImmutableSet.copyOf(groups.unaffiliatedItems.values());
        HashSet newTopItemIds = new HashSet();
        Iterator unaffiliatedIterator = unaffiliatedItems.iterator();
        while (unaffiliatedIterator.hasNext()) {
            StreamItem unaffiliatedItem = (StreamItem) unaffiliatedIterator.next();
            if (AndroidNotificationApi.isChannelEnabled(unaffiliatedItem.data)) {
                newTopItemIds.add(unaffiliatedItem.id);
            }
        }
        SimpleArrayMap groupMap = groups.groups;
        int groupCount = groupMap.size();
        int groupIndex = 0;
        while (groupIndex < groupCount) {
            StreamItemGroup group = (StreamItemGroup) groupMap.valueAt(groupIndex);
            ImmutableList children = group.children;
            // A summary counts as a top item only while its group has no children, its channel is
            // enabled and its package is not blacklisted; once children exist, the enabled
            // children appear instead.
            if (children.isEmpty() && (summary = group.summary) != null && AndroidNotificationApi.isChannelEnabled(summary.data)) {
                String originalPackageName = group.summary.data.getOriginalPackageName();
                // The blacklist is one string split on the pipe character and matched exactly
                // against the original package name; for example, a value of p1|p2 blocks p1 and
                // p2 but not p10.
                String[] blacklist = ((String) GKeys.EMPTY_SUMMARY_BLACKLIST.retrieve()).split("\\|");
                // An empty summary is shown on its own unless its package is blacklisted
                boolean blacklisted = false;
                int length = blacklist.length;
                int blacklistIndex = 0;
                while (blacklistIndex < length) {
                    if (blacklist[blacklistIndex].equals(originalPackageName)) {
                        blacklisted = true;
                        break;
                    }
                    blacklistIndex++;
                }
                if (!blacklisted) {
                    newTopItemIds.add(group.summary.id);
                }
            }
            Iterator childIterator = children.iterator();
            while (childIterator.hasNext()) {
                StreamItem child = (StreamItem) childIterator.next();
                if (AndroidNotificationApi.isChannelEnabled(child.data)) {
                    newTopItemIds.add(child.id);
                }
            }
            groupIndex++;
        }
        // The new set replaces the old one wholesale, so any id left out here loses its top-level
        // place in the steps below.
        database.topItemIds = newTopItemIds;
        Set currentTopItemIds = database.topItemIds;
        HashSet removedTopItemIds = new HashSet();
        for (Object previousTopItemId : previousTopItemIds) {
            if (!currentTopItemIds.contains(previousTopItemId)) {
                removedTopItemIds.add(previousTopItemId);
            }
        }
        // Ids removed in this event that were top before are also removed, even when they appear
        // in the new set, so their old top-level entry is dropped.
        Iterator<StreamItemIdAndRevision> removedIterator = event.removedItems(true).iterator();
        while (removedIterator.hasNext()) {
            StreamItemIdAndRevision removedId = removedIterator.next();
            if (previousTopItemIds.contains(removedId)) {
                removedTopItemIds.add(removedId);
            }
        }
        for (StreamItemIdAndRevision removedTopItemId : (Set<StreamItemIdAndRevision>) removedTopItemIds) {
            database.removeTopLevelItem(removedTopItemId, event);
        }
        // A current top id gets an entry built when it was not top before, or rebuilt when its
        // item is among the event's updated items. The second argument marks the newly added case,
        // and unchanged existing entries are left alone.
        for (StreamItemIdAndRevision topItemId : (Set<StreamItemIdAndRevision>) database.topItemIds) {
            StreamItem foundItem = database.findItem(topItemId);
            boolean wasTopItem = WatchStreamDatabase.wasTopItem(topItemId, previousTopItemIds, event);
            if (!wasTopItem || event.updatedItems(false).contains(foundItem)) {
                database.setTopLevelItem(database.makeTopLevelStreamItem(foundItem), !wasTopItem, event);
            }
        }
        // Created, updated and removed ids together make up the set of ids this event changed.
        HashSet changedIds = new HashSet();
        Iterator<StreamItem> createdIterator = event.createdItems(false).iterator();
        while (createdIterator.hasNext()) {
            changedIds.add(createdIterator.next().id);
        }
        Iterator<StreamItem> updatedIterator = event.updatedItems(false).iterator();
        while (updatedIterator.hasNext()) {
            changedIds.add(updatedIterator.next().id);
        }
        Iterator<StreamItemIdAndRevision> removedIterator2 = event.removedItems(true).iterator();
        while (removedIterator2.hasNext()) {
            changedIds.add(removedIterator2.next());
        }
        HashSet changedSummaryGroups = new HashSet();
        // A changed id that is its group's summary, in either the new grouping or the old one,
        // marks that group. Checking both catches a summary that moved out of its group or
        // vanished.
        for (StreamItemIdAndRevision changedId : (Set<StreamItemIdAndRevision>) changedIds) {
            StreamItemGroup groupWithMember = database.groups.getGroupWithMember(changedId);
            if (groupWithMember != null && (summary = groupWithMember.summary) != null && summary.id.equals(changedId)) {
                changedSummaryGroups.add(groupWithMember);
            }
            StreamItemGroup previousGroupWithMember = previousGroups.getGroupWithMember(changedId);
            if (previousGroupWithMember != null) {
                StreamItem previousSummary = previousGroupWithMember.summary;
                if (previousSummary != null && previousSummary.id.equals(changedId)) {
                    changedSummaryGroups.add(previousGroupWithMember);
                }
            }
        }
        Iterator groupIterator = changedSummaryGroups.iterator();
        while (groupIterator.hasNext()) {
            // Children of each group whose summary changed are set again or removed, so their
            // top-level entries are rebuilt against the current summary.
            ImmutableList groupChildren = ((StreamItemGroup) groupIterator.next()).children;
            int childCount = groupChildren.size();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                StreamItem child = (StreamItem) groupChildren.get(childIndex);
                StreamItemIdAndRevision childId = child.id;
                boolean wasTopItem = WatchStreamDatabase.wasTopItem(childId, previousTopItemIds, event);
                // A child still at top level is set again, flagged as new only if it was not top
                // before; a child that dropped out but was top before is removed; one that was
                // neither is skipped.
                if (database.topItemIds.contains(childId)) {
                    database.setTopLevelItem(database.makeTopLevelStreamItem(child), !wasTopItem, event);
                } else if (wasTopItem) {
                    database.removeTopLevelItem(childId, event);
                }
            }
        }
        // Only the first ranked entry can alert, and the unread flag below also describes that
        // entry; with no top items, neither value is written.
        if (!database.sortedTopItems.isEmpty()) {
            TopLevelStreamItem firstItem = (TopLevelStreamItem) database.sortedTopItems.get(0);
            boolean created = event.createdTopLevelItems().contains(firstItem);
            boolean updated = event.updatedTopLevelItems().contains(firstItem);
            StreamAlertData alertData = null;
            // An unchanged item only alerts when it is the deferred item at its deferred revision
            if (database.couldItemAlert(firstItem) && (created || updated
                    || (Objects.equal(firstItem.item.id, event.deferredItemId)
                    && Objects.equal(database.findItem(firstItem.item.id).id.revision, event.revisionOfDeferredItem)))) {
                StreamItem alertItem = firstItem.item;
                StreamItem parentAtChildPostTime = firstItem.parentAtChildPostTime;
                // A pattern of {0, 0} counts as silent when choosing between the item's vibration
                // pattern and its parent's.
                long[] silentPattern = {0L, 0L};
                long[] vibrationPattern;
                // With no parent, the item's own pattern is used. An interruptive item with a
                // pattern keeps it unless the pattern equals {0, 0} and the parent has one; for
                // example, a child with {0, 0} under a parent with {0, 200} vibrates with {0,
                // 200}. In every other case with a parent present, the parent's pattern is used.
                if ((PreferenceStore$SharedPreferencesStoreFactory.getVibrationPattern(alertItem.data) != null
                        && PreferenceStore$SharedPreferencesStoreFactory.isInterruptive(alertItem.data))
                        || parentAtChildPostTime == null) {
                    if (!Arrays.equals(PreferenceStore$SharedPreferencesStoreFactory.getVibrationPattern(alertItem.data), silentPattern)
                            || parentAtChildPostTime == null
                            || PreferenceStore$SharedPreferencesStoreFactory.getVibrationPattern(parentAtChildPostTime.data) == null) {
                        vibrationPattern = PreferenceStore$SharedPreferencesStoreFactory.getVibrationPattern(alertItem.data);
                    } else {
                        vibrationPattern = PreferenceStore$SharedPreferencesStoreFactory.getVibrationPattern(parentAtChildPostTime.data);
                    }
                } else {
                    vibrationPattern = PreferenceStore$SharedPreferencesStoreFactory.getVibrationPattern(parentAtChildPostTime.data);
                }
                boolean onlyAlertOnce = alertItem.data.onlyAlertOnce();
                StreamItemIdAndRevision alertingId = alertItem.id;
                // A non-interruptive child alerts with its parent's settings
                if (!PreferenceStore$SharedPreferencesStoreFactory.isInterruptive(alertItem.data)
                        && parentAtChildPostTime != null) {
                    onlyAlertOnce = parentAtChildPostTime.data.onlyAlertOnce();
                    alertingId = parentAtChildPostTime.id;
                }
                alertData = new StreamAlertData(firstItem, vibrationPattern, onlyAlertOnce, alertingId);
                // With onlyAlertOnce set, an alerting id already in alertedIds produces no alert.
                // Because a non-interruptive child takes its parent's id, children of the same
                // parent share that one check.
                if (alertData.onlyAlertOnce && database.alertedIds.contains(alertData.alertingId)) {
                    alertData = null;
                }
            }
            if (alertData != null) {
                boolean deferred = false;
                // Deferral needs an op queuer; without one, each alert that survives the checks
                // above is applied immediately.
                if (database.opQueuer != null) {
                    TopLevelStreamItem alertingItem = alertData.alertingItem;
                    boolean newlyCreated = event.createdItems(false).contains(alertData.alertingItem.item);
                    StreamItemIdAndRevision deferredItemId = event.deferredItemId;
                    Long revisionOfDeferredItem = event.revisionOfDeferredItem;
                    // A new group summary without children defers its alert so the children can arrive
                    if ((!alertingItem.item.id.equals(deferredItemId)
                            || database.findItem(alertingItem.item.id).id.revision != revisionOfDeferredItem.longValue())
                            && newlyCreated
                            && alertingItem.item.data.isGroupSummary()
                            && database.groups.getGroup(alertingItem.item.data.getGroupId()).children.isEmpty()) {
                        // The id and its current revision are captured in the op, so when it runs
                        // it refers to this exact summary revision. The condition's first clause
                        // keeps an alert that returns as that deferred id and revision from being
                        // deferred again.
                        StreamItemIdAndRevision deferredId = alertData.alertingItem.item.id;
                        Long deferredRevision = database.findItem(deferredId).id.revision;
                        WatchStreamDatabase$DeferredOpQueuer opQueuer = database.opQueuer;
                        Op op = deferredEvent -> WatchStreamDatabase._lambda$deferAlert$0$WatchStreamDatabase(deferredId,
                                deferredRevision, (WatchStreamDatabaseEventImpl) deferredEvent);
                        long delayMs = WatchStreamDatabase.ALERT_BATCHING_DELAY_MS;
                        int identityHashCode = System.identityHashCode(op);
                        StringBuilder sb = new StringBuilder(58);
                        sb.append("Deferring op ");
                        sb.append(identityHashCode);
                        sb.append(" to post in ");
                        sb.append(delayMs);
                        sb.append("ms");
                        Log.d("WatchStreamManager", sb.toString());
                        // The op is not posted now: after ALERT_BATCHING_DELAY_MS the executor
                        // runs a Runnable, and that Runnable posts the op.
                        opQueuer.this$0$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBRNC5Q66Q1FETGN8OR8EDQ74PB1DLMM2RJ1CTIN4BR9DPQ6ASJEC5M2ULR1EHHMGKRKE9IM2RADC5N62PR5E94MQS3C7C______0$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBRJEHP6AOBDDLGMSOB7CLP2UQBEEHIN4RJ1DGNK4OBJCL9N8SJ5C5MKQOBEC5JMASHR0.executor.schedule(
                                new WatchStreamManagerImpl$DeferredOpQueuer$$Lambda$0(opQueuer, op), delayMs, TimeUnit.MILLISECONDS);
                        deferred = true;
                    }
                }
                // Only an alert applied now is stored on the event and added to alertedIds; a
                // deferred alert is recorded neither place here.
                if (!deferred) {
                    // Every write to the event is preceded by this frozen check, which throws
                    // IllegalStateException once the event can no longer be changed.
                    if (event.frozen) {
                        throw new IllegalStateException("Attempted to mutate a frozen event");
                    }
                    event.alertingData = alertData;
                    database.alertedIds.add(alertData.alertingId);
                }
            }
            boolean firstItemUnread = database.unreadItemIds.contains(firstItem.item.id);
            if (event.frozen) {
                throw new IllegalStateException("Attempted to mutate a frozen event");
            }
            event.firstItemUnread = firstItemUnread;
        }
        // The unread count and the ordered top-level ids are written on every coalesce, including
        // when there are no top items.
        int numUnreadItems = database.unreadItemIds.size();
        if (event.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        event.numUnreadItems = numUnreadItems;
        ImmutableList orderedTopLevelItemIds = ImmutableList.copyOf(database.sortedTopItemIds);
        if (event.frozen) {
            throw new IllegalStateException("Attempted to mutate a frozen event");
        }
        event.orderedTopLevelItemIds = orderedTopLevelItemIds;
        // Removing the ids that left in this event happens after the alert check, so a later item
        // with one of these ids is not held back by onlyAlertOnce.
        database.alertedIds.removeAll(event.removedItems(true));
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseCommandQueue
    public final StreamDatabaseEventImpl newEvent(long revision) {
        return new WatchStreamDatabaseEventImpl(revision);
    }
}
