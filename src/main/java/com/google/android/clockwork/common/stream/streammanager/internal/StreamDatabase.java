/*
 * Holds the stream items in memory, keyed by item id, and applies posts, filter changes,
 * dismissals and removals to them, recording each change on the StreamDatabaseEventImpl passed in.
 * addOrUpdate computes an item's filtered and hidden state and its next revision, and setFilter
 * re-posts items through it. Removals apply only when the request revision is at least the stored
 * item's revision, and each one is logged in the removal log. Items from collected notifications
 * are hidden instead of removed, while other hidden or dismissed items are removed at once.
 */
package com.google.android.clockwork.common.stream.streammanager.internal;

import android.app.PendingIntent;
import android.os.Build;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.common.stream.FilterReason;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemData$HiddenReason;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemDiffer;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.HashSet;
import java.util.Iterator;

public class StreamDatabase {
    /**
     * Consulted by addOrUpdate only when the posted data carries no filter reason of its own; null
     * means no filtering is applied.
     */
    public StreamFilterer activeFilter;
    private final MonotoneClock clock;
    /**
     * Receives one entry per successful remove, holding the removed id, the request and event
     * revisions, and the reason.
     */
    public final StreamItemRemovalLog removalLog;
    /**
     * Maps each item's StreamItemIdAndRevision to its StreamItem; every add, update, hide and
     * removal in this class reads or writes this map.
     */
    public final SimpleArrayMap items = new SimpleArrayMap();

    public StreamDatabase(MonotoneClock clock) {
        this.clock = clock;
        // The removal log shares the database clock so log entries and item builds use the same
        // time source.
        this.removalLog = new StreamItemRemovalLog(clock);
    }

    /**
     * Installs the filter and re-posts every existing item it filters, so their hidden state and
     * revision are recomputed within the given event. A null filter only clears the field and
     * re-posts nothing.
     */
    public final void setFilter(StreamFilterer newFilter, StreamDatabaseEventImpl event) {
        HashSet newlyFilteredItems;
        this.activeFilter = newFilter;
        if (this.activeFilter != null) {
            // Matches are collected first because addOrUpdate writes to items and may remove from
            // it, which would shift indices during the indexed loop.
            newlyFilteredItems = new HashSet();
            for (int i = 0; i < this.items.size(); i++) {
                StreamItem item = (StreamItem) this.items.valueAt(i);
                FilterReason reason = this.activeFilter.getFilteredStatus(item.data.getFilteringData());
                if (reason != FilterReason.NOT_FILTERED) {
                    String valueOf = String.valueOf(reason);
                    String valueOf2 = String.valueOf(item.id);
                    // The computed length is only an initial capacity hint for the builder.
                    StringBuilder builder = new StringBuilder(
                            ((valueOf.length() + 39) + valueOf2.length()) + 0);
                    builder.append("  filtering existing item, reason=").append(valueOf).append(
                            ", id=").append(valueOf2);
                    Log.d("StreamDatabase", builder.toString());
                    newlyFilteredItems.add(item);
                }
            }
            // Re-post the affected items so that their filtered state is recomputed.
            Iterator it = newlyFilteredItems.iterator();
            while (it.hasNext()) {
                StreamItem filteredItem = (StreamItem) it.next();
                // Re-posting reuses the stored post id and notif key so the same entry is found
                // and recorded as updated; a filter reason already in the item's data takes
                // precedence over the new filter.
                addOrUpdate(filteredItem.data, filteredItem.id.id, filteredItem.id.notifKey, event);
            }
        }
    }

    /**
     * Returns null when no stored entry matches the id.
     */
    public final StreamItem findItem(StreamItemIdAndRevision itemId) {
        return this.items.containsKey(itemId) ? (StreamItem) this.items.get(itemId) : null;
    }

    /**
     * Stores a posted item as new or as an update to a matching entry and records the change on
     * the event. It derives the filter reason, the hidden reason, a new id revision and
     * carried-over timestamps. Hidden items not owned by a collected notification are then removed
     * in the same event.
     */
    public final void addOrUpdate(StreamItemData collectedData, int postId, String postNotifKey, StreamDatabaseEventImpl event) {
        StreamFilterer filter = this.activeFilter;
        // The data's own filter reason wins; otherwise the active filter decides, and with no
        // filter the result is NOT_FILTERED. For example, data with NOT_FILTERED and a filter
        // returning R gives R.
        FilterReason updatedFilteredReason = collectedData.getFilteredReason() != FilterReason.NOT_FILTERED ? collectedData.getFilteredReason() : filter != null ? filter.getFilteredStatus(collectedData.getFilteringData()) : FilterReason.NOT_FILTERED;
        FilterReason filterReason = FilterReason.NOT_FILTERED;
        StreamItemData$HiddenReason updatedHiddenReason = collectedData.getHiddenStatus();
        // Only visible data is turned into FILTERED; data already hidden for another reason keeps
        // that reason even when filtered.
        if (updatedHiddenReason == StreamItemData$HiddenReason.NOT_HIDDEN && updatedFilteredReason != filterReason) {
            updatedHiddenReason = StreamItemData$HiddenReason.FILTERED;
        }
        StreamItemData$HiddenReason streamItemData$HiddenReason = StreamItemData$HiddenReason.NOT_HIDDEN;
        String localPackageName = collectedData.getLocalPackageName();
        String tag = collectedData.getTag();
        // The lookup id carries only package, tag, post id and notif key, with no revision fields.
        StreamItemIdAndRevision$Builder lookupBuilder = StreamItemIdAndRevision.newBuilder().setPackageName(
                localPackageName);
        lookupBuilder.tag = tag;
        lookupBuilder.id = postId;
        lookupBuilder.notifKey = postNotifKey;
        StreamItem existingItem = findItem(lookupBuilder.build());
        boolean isANewItem = existingItem == null;
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder().setPackageName(collectedData.getLocalPackageName());
        builder.tag = collectedData.getTag();
        builder.id = postId;
        builder.notifKey = postNotifKey;
        builder.revision = event.revision;
        // For example, an existing item with originalRevision 5 and updateCount 2, posted in event
        // revision 9, gets revision 9, originalRevision 5 and updateCount 3; a new item gets 9, 9
        // and 0.
        builder.originalRevision = existingItem == null ? event.revision : existingItem.id.originalRevision;
        builder.updateCount = existingItem != null ? existingItem.id.updateCount + 1 : 0;
        StreamItemIdAndRevision updatedId = builder.build();
        StreamItemDataImpl$Builder updatedDataBuilder = new StreamItemDataImpl$Builder(collectedData);
        updatedDataBuilder.filteredReason = updatedFilteredReason;
        long lastPostedAsInterruptiveTime = existingItem != null ? existingItem.data.getLastPostedAsInterruptiveTime() : 0;
        // The post time is used when the new data is interruptive; otherwise the previous value is
        // kept, or 0 for a new item.
        updatedDataBuilder.lastPostedInterruptiveTime = PreferenceStore$SharedPreferencesStoreFactory.isInterruptive(collectedData) ? collectedData.getPostTime() : lastPostedAsInterruptiveTime;
        updatedDataBuilder.lastOngoingTime = existingItem != null ? existingItem.data.getLastOngoingTime() : 0;
        // The diff time advances to the post time for new items or when StreamItemDiffer reports a
        // change, and otherwise stays at the stored value.
        updatedDataBuilder.lastDiffedTime = (existingItem == null || StreamItemDiffer.isUpdated(existingItem.data, collectedData)) ? collectedData.getPostTime() : existingItem.data.getLastDiffedTime();
        String valueOf;
        String sb;
        // Builds the hidden-reason text passed to the build and reused in the removal reason, e.g.
        // "Filtered[R]" for a filtered item.
        if (updatedHiddenReason == StreamItemData$HiddenReason.FILTERED) {
            valueOf = String.valueOf(updatedFilteredReason);
            sb = new StringBuilder((valueOf.length() + 10) + 0).append("Filtered[").append(valueOf).append("]").toString();
        } else {
            sb = updatedHiddenReason.toString();
        }
        StreamItemData$HiddenReason hiddenStatus = updatedHiddenReason;
        // The build receives the previous data (null for a new item), the event revision, the
        // hidden text and the clock.
        StreamItem item = new StreamItem(updatedId, updatedDataBuilder.buildAsDatabaseUpdateTo$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD8HGN8O9R9966KOBMC4NMOOBECSNL6T3ID5N6EEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TQ6IRB55T1MORR3DCTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C7C______0(existingItem != null ? existingItem.data : null, event.revision, sb, this.clock));
        if (Log.isLoggable("StreamDatabase", Log.DEBUG)) {
            String str;
            String valueOf2 = String.valueOf(updatedId);
            int priority = item.data.getPriority();
            valueOf = String.valueOf(item.data.getHiddenStatus());
            StringBuilder builder2 = new StringBuilder(
                    ((valueOf2.length() + 56) + valueOf.length()) + 0);
            builder2.append("setItem. itemId: ").append(valueOf2).append(", Notif Priority: ").append(priority).append(", Hidden: ").append(valueOf);
            str = builder2.toString();
            Log.d("StreamDatabase", str);
        }
        if (updatedFilteredReason != FilterReason.NOT_FILTERED) {
            valueOf = String.valueOf(updatedFilteredReason);
            String valueOf2 = String.valueOf(updatedId);
            StringBuilder builder3 = new StringBuilder(((valueOf.length() + 42) + valueOf2.length()) + 0);
            builder3.append("  filtering notification, reason=").append(valueOf).append(", itemId=").append(valueOf2);
            Log.d("StreamDatabase", builder3.toString());
        }
        // The entry is written before recording and before any removal, so the removal below finds
        // it.
        this.items.put(updatedId, item);
        // A missing prior entry decides between created and updated; an update never counts as a
        // creation.
        if (isANewItem) {
            event.recordItemCreated(item);
        } else {
            event.recordItemUpdated(item);
        }
        // Internally owned hidden items are removed right away without sending their delete
        // intent. The removal uses the event revision, which equals the revision just stored, so
        // the up-to-date check passes.
        if (hiddenStatus != streamItemData$HiddenReason && !isItemOwnedByExternalSource(item)) {
            valueOf = String.valueOf(sb);
            removeInternallyOwnedItem(item, event, new StringBuilder((valueOf.length() + 14) + 0).append("HiddenAtPost[").append(valueOf).append("]").toString(), false);
        }
    }

    /**
     * Removes the stored entry only when the request is not older than it, logs the removal and
     * records it on the event. Returns whether anything was removed; it returns false for an
     * unknown id or a stale request.
     */
    public final boolean remove(StreamItemIdAndRevision itemId, long requestRevision, StreamDatabaseEventImpl event, String reason) {
        boolean itemsAffected = false;
        if (isRequestUpToDate(itemId, requestRevision)) {
            itemsAffected = true;
            // The stored item's own id, not the passed one, is logged and used as the map key.
            StreamItemIdAndRevision removedId = ((StreamItem) this.items.get(itemId)).id;
            StreamItemRemovalLog streamItemRemovalLog = this.removalLog;
            streamItemRemovalLog.log.add(new StreamItemRemovalLog.LogEntry(streamItemRemovalLog, removedId, requestRevision, event.revision, reason));
            this.items.remove(removedId);
            event.recordItemRemoved(removedId);
        }
        return itemsAffected;
    }

    /**
     * Applies a dismissal if the request is current. A collected-notification item is replaced by
     * a hidden copy with a bumped revision and update count and stays in the map. Any other item
     * is removed, and its delete intent is sent.
     */
    public final void dismiss(StreamItem item, long requestRevision, StreamDatabaseEventImpl event, String reason) {
        if (isRequestUpToDate(item.id, requestRevision)) {
            StreamItem item2;
            StreamItemData$HiddenReason hiddenReason;
            // Externally owned items are hidden here instead of removed.
            if (isItemOwnedByExternalSource(item)) {
                hiddenReason = StreamItemData$HiddenReason.REMOVAL_PENDING_NOTIFICATION_MANAGER_CONFIRM;
                String valueOf = String.valueOf(item.id);
                StringBuilder builder = new StringBuilder((((valueOf.length() + 24) + 0) + String.valueOf(reason).length()));
                builder.append("StreamItem[").append(valueOf).append("] dismissed: ").append(reason);
                reason = builder.toString();
                StreamItemIdAndRevision$Builder idBuilder = StreamItemIdAndRevision.newBuilder().setPackageName(item.data.getLocalPackageName());
                idBuilder.tag = item.data.getTag();
                idBuilder.id = item.id.id;
                idBuilder.notifKey = item.id.notifKey;
                idBuilder.revision = event.revision;
                idBuilder.originalRevision = item.id.originalRevision;
                // The new id uses the event revision and keeps originalRevision, as addOrUpdate
                // does for updates.
                idBuilder.updateCount = item.id.updateCount + 1;
                StreamItemIdAndRevision newId = idBuilder.build();
                StreamItemDataImpl$Builder newDataBuilder = new StreamItemDataImpl$Builder(item.data);
                newDataBuilder.hiddenStatus = hiddenReason;
                // The previous data is only passed along on non-user builds.
                if (!Build.TYPE.equals("user")) {
                    item2 = item;
                } else {
                    item2 = null;
                }
                // The reason was just rebuilt as non-empty, so the text becomes "Hiding: "
                // followed by it.
                StreamItem hiddenItem = new StreamItem(newId, newDataBuilder.buildAsDatabaseUpdateTo$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD8HGN8O9R9966KOBMC4NMOOBECSNL6T3ID5N6EEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TQ6IRB55T1MORR3DCTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUORFDLMMURHFEDQ74PB1DKNL6T3ICLGMQIBKCLMK8OBKC54MQS3C7C______0(item2 != null ? item2.data : null, event.revision, String.valueOf(reason).length() == 0 ? new String("Hiding: ") : "Hiding: ".concat(reason), this.clock));
                this.items.put(hiddenItem.id, hiddenItem);
                event.recordItemUpdated(hiddenItem);
            }
            // Records whatever is now stored under the id: the hidden copy for collected
            // notifications, or the original item before it is removed below.
            event.dismissedItems.add((StreamItem) this.items.get(item.id));
            if (!isItemOwnedByExternalSource(item)) {
                String valueOf2 = String.valueOf(reason);
                // The reason text is wrapped as "Dismiss[...]", and true requests the delete
                // intent.
                removeInternallyOwnedItem(item, event, new StringBuilder((valueOf2.length() + 9) + 0).append("Dismiss[").append(valueOf2).append("]").toString(), true);
            }
        }
    }

    /**
     * Optionally fires the item's delete intent, then removes the item using the event revision as
     * the request revision.
     */
    private final void removeInternallyOwnedItem(StreamItem itemToRemove, StreamDatabaseEventImpl event, String removeReason, boolean sendDeleteIntent) {
        if (sendDeleteIntent && itemToRemove.data.getDeleteIntent() != null) {
            try {
                itemToRemove.data.getDeleteIntent().send();
            } catch (PendingIntent.CanceledException e) {
                if (Log.isLoggable("StreamDatabase", Log.WARN)) {
                    String valueOf = String.valueOf(itemToRemove.id);
                    StringBuilder builder = new StringBuilder((valueOf.length() + 36) + 0);
                    builder.append("Ignoring canceled delete intent for ").append(valueOf);
                    Log.w("StreamDatabase", builder.toString());
                }
            }
        }
        // The event revision is passed as the request revision, so any stored entry no newer than
        // the current event is removed.
        remove(itemToRemove.id, event.revision, event, removeReason);
    }

    // A request applies only if the stored item is not newer than the request's revision.
    private boolean isRequestUpToDate(StreamItemIdAndRevision id, long requestRevision) {
        // For example, a stored revision 7 rejects request 6 and accepts request 7 or higher; a
        // missing id is always rejected.
        return this.items.containsKey(id) && ((StreamItem) this.items.get(id)).id.revision <= requestRevision;
    }

    /**
     * Items built from collected notifications count as externally owned, so dismissing or hiding
     * them keeps them in the map.
     */
    private static boolean isItemOwnedByExternalSource(StreamItem item) {
        return item.data.isForCollectedNotification();
    }

    /**
     * Passes the live item map straight to the query operation.
     */
    public final void executeQuery(StreamDatabaseQueryOp queryOp) {
        queryOp.executeOnDatabaseThread(this.items);
    }
}
