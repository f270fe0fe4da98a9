/*
 * Holds the live stream items and applies each change through a caller-supplied
 * StreamDatabaseEvent. The event is cast to StreamDatabaseEventImpl so its revision can stamp new
 * ids and removal log entries. addOrUpdate works out the filter and hidden status, carries history
 * fields over from any stored version and records a create or an update. Items hidden when posted
 * are removed at once unless they come from collected notifications. remove and dismiss act only
 * when the caller's revision is not older than the stored one. Each removal is written to the
 * removal log before the entry is dropped.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import android.app.PendingIntent;
import android.os.Build;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.libraries.clock.impl.SystemClockImpl;
import com.google.android.clockwork.common.wearable.wcs.notification.alert.AlertingExtractor;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer;
import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemChangeLog;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemDiffer;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Database holding the current stream state. */
public class StreamDatabase {

  private static final String TAG = "StreamDatabase";

  private final MonotoneClock clock;
  /**
   * SimpleArrayMap is iterated by index, so the loops below collect items first and only then
   * remove or re-add entries.
   */
  public final SimpleArrayMap<StreamItemIdAndRevision, StreamItem> items = new SimpleArrayMap<>();

  /**
   * addOrUpdate tolerates null here; it then keeps only a filter reason that the data already
   * carries.
   */
  public final StreamFilterer activeFilter;

  /**
   * Gets one entry per successful remove, holding the stored id, the requested revision, the event
   * revision and the reason.
   */
  public final StreamItemRemovalLog removalLog;

  public StreamDatabase(StreamFilterer activeFilter, MonotoneClock clock) {
    this.activeFilter = activeFilter;
    this.clock = clock;
    removalLog = new StreamItemRemovalLog(clock);
  }

  /**
   * Stores data as a new revision of the item named by package, tag, id and notifKey, stamped with
   * the event's revision, and records the result on the event as created or updated.
   */
  public final void addOrUpdate(
      StreamItemData data, int id, String notifKey, StreamDatabaseEvent streamDatabaseEvent) {
    FilterReason filteredStatus = FilterReason.NOT_FILTERED;
    if (data.getFilteredReason() != FilterReason.NOT_FILTERED) {
      // Keep a filtered reason that the data already carries.
      filteredStatus = data.getFilteredReason();
    } else if (activeFilter != null) {
      // The filter is consulted only when the data carries no reason of its own; with no filter
      // set, the item stays NOT_FILTERED.
      filteredStatus = activeFilter.getFilteredStatus(data.getFilteringData());
    }

    HiddenReason hiddenStatus = data.getHiddenStatus();
    // If an item is filtered, treat it as hidden.
    if (hiddenStatus == HiddenReason.NOT_HIDDEN && filteredStatus != FilterReason.NOT_FILTERED) {
      hiddenStatus = HiddenReason.FILTERED;
    }

    // This lookup key sets no revision, original revision or update count; it is used only to find
    // any stored version of this item.
    StreamItemIdAndRevision$Builder oldItemIdBuilder = StreamItemIdAndRevision.newBuilder();
    oldItemIdBuilder.setPackageName(data.getLocalPackageName());
    oldItemIdBuilder.setTag(data.getTag());
    oldItemIdBuilder.setId(id);
    oldItemIdBuilder.setNotifKey(notifKey);
    StreamItemIdAndRevision oldItemId = oldItemIdBuilder.build();
    StreamItem originalItem = findItem(oldItemId);
    StreamDatabaseEventImpl eventImpl = (StreamDatabaseEventImpl) streamDatabaseEvent;
    StreamItemIdAndRevision$Builder itemIdBuilder = StreamItemIdAndRevision.newBuilder();
    itemIdBuilder.setPackageName(data.getLocalPackageName());
    itemIdBuilder.setTag(data.getTag());
    itemIdBuilder.setId(id);
    itemIdBuilder.setNotifKey(notifKey);
    itemIdBuilder.setRevision(eventImpl.revision);
    // originalRevision is fixed when the item is first inserted and then carried over on each
    // update. updateCount counts updates, so the third post of the same item gets 2.
    itemIdBuilder.setOriginalRevision(
        originalItem == null
            ? eventImpl.revision
            : originalItem.getId().originalRevision);
    itemIdBuilder.setUpdateCount(originalItem == null ? 0 : originalItem.getId().updateCount + 1);
    StreamItemIdAndRevision itemId = itemIdBuilder.build();

    StreamItemData.Builder builder = data.toBuilder();
    builder.setFilteredReason(filteredStatus);
    // The interruptive time carries over from the stored version and is replaced by this post's
    // time only when the new data is interruptive.
    builder.setLastPostedAsInterruptiveTime(
        originalItem == null ? 0 : originalItem.getData().getLastPostedAsInterruptiveTime());
    if (AlertingExtractor.isInterruptive(data)) {
      builder.setLastPostedAsInterruptiveTime(data.getPostTime());
    }
    // New items get 0. An update that ends an ongoing state gets the clock's current time; a
    // non-ongoing update of an item that was already not ongoing keeps the prior value. While the
    // item stays ongoing, the value in data is left unchanged.
    if (originalItem == null) {
      builder.setLastOngoingTime(0);
    } else if (!data.isOngoing()) {
      builder.setLastOngoingTime(
          originalItem.getData().isOngoing()
              ? clock.getCurrentTimeMs()
              : originalItem.getData().getLastOngoingTime());
    }
    // If we have no prior item, or the item content actually changed, update last diffed time.
    if (originalItem == null || StreamItemDiffer.isUpdated(originalItem.getData(), data)) {
      builder.setLastDiffedTime(data.getPostTime());
    } else /* we have a prior item and it did not change */ {
      builder.setLastDiffedTime(originalItem.getData().getLastDiffedTime());
    }

    // The change log reason is, for example, "Filtered[X]" where X is the filter reason; otherwise
    // it is the hidden reason's string form.
    String reason =
        (hiddenStatus == HiddenReason.FILTERED)
            ? String.format("%s[%s]", "Filtered", filteredStatus)
            : hiddenStatus.toString();
    StreamItemData itemData = builder.build();
    // The change log is built against the stored data, or against null for a new item, at the
    // event revision.
    StreamItem newItem =
        new StreamItem(
            itemId,
            itemData.withChangeLog(
                StreamItemChangeLog.buildAsDatabaseUpdateTo(
                    originalItem != null ? originalItem.getData() : null,
                    itemData,
                    eventImpl.revision,
                    reason,
                    new SystemClockImpl())));

    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(
          TAG,
          "setItem. itemId: "
              + itemId
              + ", Notif Priority: "
              + newItem.getData().getPriority()
              + ", Hidden: "
              + newItem.getData().getHiddenStatus());
    }
    if (filteredStatus != FilterReason.NOT_FILTERED) {
      Log.d(
          TAG,
          "  filtering notification, reason=" + filteredStatus + ", itemId=" + itemId);
    }

    // The item is stored and recorded before the hidden check below, because that check removes it
    // again by this new id.
    items.put(itemId, newItem);

    if (originalItem == null) {
      streamDatabaseEvent.recordItemCreated(newItem);
    } else {
      streamDatabaseEvent.recordItemUpdated(newItem);
    }

    // Internally owned hidden items are dropped right after being stored, without sending their
    // delete intent, so the event holds both the create or update and the removal. The up-to-date
    // check passes here because the stored revision equals the event revision.
    if (hiddenStatus != HiddenReason.NOT_HIDDEN && !isItemOwnedByExternalSource(newItem)) {
      removeInternallyOwnedItem(newItem, streamDatabaseEvent, "HiddenAtPost[" + reason + "]", false);
    }
  }

  /**
   * Returns null when no entry matches the key.
   */
  public final StreamItem findItem(StreamItemIdAndRevision itemId) {
    return items.containsKey(itemId) ? items.get(itemId) : null;
  }

  /**
   * Replaces every collected-notification item. ids and notifKeys are parallel to datas and must
   * be at least as long as datas. An empty datas only removes the old collected items.
   */
  public final void setCollectedItems(StreamItemData[] datas, int[] ids, String[] notifKeys, StreamDatabaseEvent streamDatabaseEvent) {
    List<StreamItemIdAndRevision> removedItems = new ArrayList<>();
    // Ids are gathered first because removing entries inside this index loop would shift the later
    // ones.
    for (int i = 0; i < items.size(); i++) {
      StreamItem item = items.valueAt(i);
      if (isItemOwnedByExternalSource(item)) {
        removedItems.add(item.getId());
      }
    }

    int count = removedItems.size();
    for (int i = 0; i < count; i++) {
      StreamItemIdAndRevision itemId = (StreamItemIdAndRevision) removedItems.get(i);
      Log.d(TAG, "Removing old collected item " + itemId);
      // Passing the item's own revision makes the up-to-date check pass.
      remove(itemId, itemId.revision, streamDatabaseEvent, "RefreshCollectedItems");
    }

    for (int i = 0; i < datas.length; i++) {
      addOrUpdate(datas[i], ids[i], notifKeys[i], streamDatabaseEvent);
    }
  }

  /**
   * Does nothing unless the key is stored with a revision no newer than revision. For example,
   * stored revision 7 is removed by a request for 7 or 8 but not for 6.
   */
  public final void remove(StreamItemIdAndRevision itemId, long revision, StreamDatabaseEvent streamDatabaseEvent, String reason) {
    if (!isRequestUpToDate(itemId, revision)) {
      return;
    }

    // The stored id replaces the argument so that the log and the event carry its exact revision
    // and update count.
    itemId = items.get(itemId).getId();

    removalLog.log.add(
        new StreamItemRemovalLog$LogEntry(
            removalLog,
            itemId,
            revision,
            ((StreamDatabaseEventImpl) streamDatabaseEvent).revision,
            reason));

    Log.d(TAG, "remove. itemId: " + itemId);
    items.remove(itemId);
    streamDatabaseEvent.recordItemRemoved(itemId);
  }

  /**
   * Sends the delete intent only when asked to, and a canceled intent does not stop the removal,
   * which runs at the event's revision.
   */
  private void removeInternallyOwnedItem(StreamItem item, StreamDatabaseEvent streamDatabaseEvent, String reason, boolean removePendingIntent) {
    if (removePendingIntent && item.getData().getDeleteIntent() != null) {
      try {
        item.getData().getDeleteIntent().send();
      } catch (PendingIntent.CanceledException e) {
        if (Log.isLoggable(TAG, Log.WARN)) {
          String itemId = String.valueOf(item.getId());
          // 36 is the length of the message prefix, so the builder is sized for the prefix plus
          // the id.
          Log.w(TAG, new StringBuilder(itemId.length() + 36).append("Ignoring canceled delete intent for ").append(itemId).toString());
        }
      }
    }

    remove(item.getId(), ((StreamDatabaseEventImpl) streamDatabaseEvent).revision, streamDatabaseEvent, reason);
  }

  /**
   * Collected-notification items are kept but replaced by a copy hidden as
   * DISMISSED_PENDING_REMOVAL with a bumped update count. Other items are removed, with their
   * delete intent sent. A stale revision makes the whole call do nothing.
   */
  public final void dismiss(StreamItem item, long revision, StreamDatabaseEvent streamDatabaseEvent, String reason) {
    if (!isRequestUpToDate(item.getId(), revision)) {
      return;
    }

    if (isItemOwnedByExternalSource(item)) {
      String format = String.format("StreamItem[%s] dismissed: %s", item.getId(), reason);
      StreamDatabaseEventImpl eventImpl = (StreamDatabaseEventImpl) streamDatabaseEvent;
      StreamItemIdAndRevision$Builder itemIdBuilder = StreamItemIdAndRevision.newBuilder();
      itemIdBuilder.setPackageName(item.getData().getLocalPackageName());
      itemIdBuilder.setTag(item.getData().getTag());
      itemIdBuilder.setId(item.getId().id);
      itemIdBuilder.setNotifKey(item.getId().notifKey);
      itemIdBuilder.setRevision(eventImpl.revision);
      itemIdBuilder.setOriginalRevision(item.getId().originalRevision);
      itemIdBuilder.setUpdateCount(item.getId().updateCount + 1);
      StreamItemIdAndRevision itemId = itemIdBuilder.build();
      StreamItemData.Builder dataBuilder = item.getData().toBuilder();
      dataBuilder.setHiddenReason(HiddenReason.DISMISSED_PENDING_REMOVAL);
      StreamItemData data = dataBuilder.build();

      StreamItem newItem =
          new StreamItem(
              itemId,
              data.withChangeLog(
                  StreamItemChangeLog.buildAsDatabaseUpdateTo(
                      "user".equals(Build.TYPE) ? null : item.getData(),
                      data,
                      eventImpl.revision,
                      "Hiding: " + format,
                      new SystemClockImpl())));

      items.put(newItem.getId(), newItem);
      streamDatabaseEvent.recordItemUpdated(newItem);
    }

    // This runs before the removal below, so internally owned items are still in the map when
    // added to the dismissed set.
    StreamItem newItem = items.get(item.getId());
    ((StreamDatabaseEventImpl) streamDatabaseEvent).dismissedItems.add(newItem);
    if (!isItemOwnedByExternalSource(item)) {
      removeInternallyOwnedItem(item, streamDatabaseEvent, "Dismiss[" + reason + "]", true);
    }
  }

  /**
   * Re-runs addOrUpdate on each stored item that the active filter now rejects. Each such item
   * gets a new revision marked filtered and, if it was not hidden, hidden as FILTERED; internally
   * owned items are then removed. Items the filter accepts are left untouched.
   */
  @Deprecated
  public final void onStreamFiltererChanged(StreamDatabaseEvent streamDatabaseEvent) {
    // Collected into a set first because addOrUpdate writes to the map during the second loop.
    Set<StreamItem> filteredItems = new HashSet<>();

    for (int i = 0; i < items.size(); i++) {
      StreamItem item = items.valueAt(i);
      FilterReason filteredStatus =
          activeFilter.getFilteredStatus(item.getData().getFilteringData());
      if (filteredStatus != FilterReason.NOT_FILTERED) {
        Log.d(
            TAG,
            "  filtering existing item, reason=" + filteredStatus + ", id=" + item.getId());
        filteredItems.add(item);
      }
    }

    for (StreamItem item : filteredItems) {
      addOrUpdate(item.getData(), item.getId().id, item.getId().notifKey, streamDatabaseEvent);
    }
  }

  /**
   * Items from collected notifications count as externally owned: dismiss hides them instead of
   * removing them, and setCollectedItems replaces them all at once.
   */
  private static boolean isItemOwnedByExternalSource(StreamItem item) {
    return item.getData().isForCollectedNotification();
  }

  /**
   * False when the key is absent or when the stored revision is newer than the request.
   */
  private boolean isRequestUpToDate(StreamItemIdAndRevision itemId, long revision) {
    // Don't operate on a newer revision of the item.
    if (items.containsKey(itemId) && items.get(itemId).getId().revision <= revision) {
      return true;
    }
    return false;
  }

  /**
   * The op receives the live map itself rather than a copy, so it sees the stored items directly.
   */
  public final void executeQuery(StreamDatabaseQueryOp op) {
    op.executeOnDatabaseThread(items);
  }
}
