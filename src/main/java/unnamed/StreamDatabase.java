package unnamed;

import com.google.android.libraries.clock.Clock;
import com.google.common.collect.EvictingQueue;
import androidx.collection.ArrayMap;

import android.app.PendingIntent;
import android.os.Build;

import com.google.android.clockwork.common.wearable.wcs.notification.alert.AlertingExtractor;
import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemChangeLog;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemDiffer;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

/** In-memory store of stream items, keyed by item id and revision. */
public class StreamDatabase {
  /**
   * Supplies the time a row stops being ongoing and the timestamps in change logs.
   */
  private final ElapsedTimes clock;
  public final HomeHelper changeLog;
  public final ArrayMap itemsByRevision =
      new ArrayMap();
  public final Provider2 filterProvider;

  public StreamDatabase(Provider2 filterProvider, ElapsedTimes clock) {
    this.filterProvider = filterProvider;
    this.clock = clock;
    this.changeLog = new HomeHelper(clock);
  }

  /**
   * Returns null for ids that are not stored.
   */
  public final StreamItem getItem2(StreamItemIdAndRevision itemId) {
    if (!itemsByRevision.containsKey(itemId)) {
      return null;
    }
    StreamItem item = (StreamItem) itemsByRevision.get(itemId);
    return item;
  }

  /**
   * Inserts or updates the item for {@code notifKey}.
   *
   * <p>{@code data} will be filtered, updated with the current filtering result.
   *
   * @param data The data to use
   * @param viewType The id of the item
   * @param notifKey The notification key
   * @param w The model to use
   */
  public final void setItem(StreamItemData data, int viewType, String notifKey, StreamModel w) {
    // The provider may return null. In that case nothing is filtered unless the data already
    // carries a filter reason.
    NotificationFilter2 filter = (NotificationFilter2) filterProvider.get();
    FilterReason filterReason;
    // A reason already on the data takes precedence, so the item is not filtered again.
    if (data.getFilteredReason() != FilterReason.NOT_FILTERED) {
      filterReason = data.getFilteredReason();
    } else if (filter == null) {
      filterReason = FilterReason.NOT_FILTERED;
    } else {
      filterReason = filter.filter(data.getFilteringData());
    }
    HiddenReason hiddenReason = data.getHiddenStatus();
    // An otherwise visible item that is filtered becomes hidden as FILTERED. Any other hidden
    // reason is kept.
    if (hiddenReason == HiddenReason.NOT_HIDDEN && filterReason != FilterReason.NOT_FILTERED) {
      hiddenReason = HiddenReason.FILTERED;
    }
	String packageName = data.getLocalPackageName();
	String tag = data.getTag();
	
	StreamItemIdAndRevision$Builder itemId = StreamItemIdAndRevision.newBuilder();
	itemId.setPackageName(packageName) ;
    itemId.setTag(tag);
    itemId.setId(viewType);
    itemId.setNotifKey(notifKey);
    
    StreamItem existingRow = getItem2(itemId.build());
    boolean isNewRow = existingRow == null;
    RevisionEvent event = (RevisionEvent) w;
    StreamItemIdAndRevision$Builder newItemId = StreamItemIdAndRevision.newBuilder();
    newItemId.setPackageName(data.getLocalPackageName());
    newItemId.setTag(data.getTag());
    newItemId.setId(viewType);
    newItemId.setNotifKey(notifKey);
    newItemId.setRevision(event.revisionNumber);
    // originalRevision keeps the first post's revision and updateCount counts updates. A first
    // post at revision 7 gives 7 and 0; an update at revision 9 gives 7 and 1.
    newItemId.setOriginalRevision(isNewRow ? event.revisionNumber : existingRow.getId().originalRevision);
    newItemId.setUpdateCount(isNewRow ? 0 : existingRow.getId().updateCount + 1);
    StreamItemIdAndRevision newId = newItemId.build();
    StreamItemData.Builder updatedData = data.toBuilder();
    updatedData.setFilteredReason(filterReason);
    // The last interruptive time carries over from the existing row, or starts at 0 for a new row.
    // It is replaced by the post time when this post is interruptive.
    updatedData.setLastPostedAsInterruptiveTime(isNewRow ? 0L : existingRow.getData().getLastPostedAsInterruptiveTime());
    if (AlertingExtractor.isInterruptive(data)) {
      updatedData.setLastPostedAsInterruptiveTime(data.getPostTime());
    }
    // A new row starts without an ongoing time; a row that is no longer ongoing records when it
    // stopped being ongoing.
    if (isNewRow) {
      updatedData.setLastOngoingTime(0L);
    } else if (!data.isOngoing()) {
      // clock.getCreatedAt() is taken only on the ongoing-to-not-ongoing transition. Later
      // non-ongoing posts keep that time.
      updatedData.setLastOngoingTime(
          existingRow.getData().isOngoing()
              ? clock.getCreatedAt()
              : existingRow.getData().getLastOngoingTime());
    }
    // The diff time moves to the post time only for new rows or rows whose data changed.
    if (isNewRow || StreamItemDiffer.isUpdated(existingRow.getData(), data)) {
      updatedData.setLastDiffedTime(data.getPostTime());
    } else {
      updatedData.setLastDiffedTime(existingRow.getData().getLastDiffedTime());
    }

    String changeLogReason;
    // Filtered items are logged as Filtered[reason]; all others log the hidden reason's name.
    if (hiddenReason == HiddenReason.FILTERED) {
      changeLogReason = TimerEvent.wrapObject(filterReason, "Filtered[", "]");
    } else {
      changeLogReason = hiddenReason.toString();
    }
    StreamItemData builtData = updatedData.build();
    // The change log compares against the existing data, or null for a new row.
    StreamItem updatedRow = new StreamItem(newId,
        builtData.withChangeLog(
            StreamItemChangeLog.buildAsDatabaseUpdateTo(
                existingRow != null ? existingRow.getData() : null,
                builtData,
                event.revisionNumber,
                changeLogReason,
                (Clock) clock)));
    LogUtil.debugLoggable(
        "StreamDatabase",
        "setItem. itemId: "
            + newId.toString()
            + ", Notif Priority: "
            + updatedRow.getData().getPriority()
            + ", Hidden: "
            + updatedRow.getData().getHiddenStatus());

    if (filterReason != FilterReason.NOT_FILTERED) {
      LogUtil.debugLoggable(
          "StreamDatabase",
          "  filtering notification, reason=" + filterReason + ", itemId=" + newId.toString());
    }
    // Stored before any hiding step. The new id's revision equals the event revision, so
    // removeItem's up-to-date check passes for it.
    itemsByRevision.put(newId, updatedRow);
    // New rows are added to the model; existing rows are marked seen.
    if (isNewRow) {
      w.addItem(updatedRow);
    } else {
      w.markSeen(updatedRow);
    }

    // Items hidden at post time are removed at once unless a collected notification owns them. The
    // false argument skips the delete intent.
    if (hiddenReason != HiddenReason.NOT_HIDDEN && !isOwnedByExternalSource(updatedRow)) {
      dismissAndNotify(updatedRow, w, TimerEvent.wrapString(changeLogReason, "HiddenAtPost[", "]"), false);
    }
  }

  /**
   * Dismisses item internally from the Stream.
   *
   * @param item The snapshot of {@link StreamItem} to dismiss
   * @param revision The stream revision to use
   * @param w The model to operate on
   * @return true if the dismissal is accepted, and false if it's rejected
   */
  public final boolean dismiss(StreamItem item, long revision, StreamModel w, String dismissalReason) {
    LogUtil.debugFormat(
        "StreamDatabase",
        "dismissing with a reason: %s, isItemOwnedByExternalSource=%b, isRequestUpToDate=%b, %s",
        dismissalReason,
        isOwnedByExternalSource(item),
        isRequestUpToDate(item.getId(), revision),
        item.getId());
    // if the item is already updated with some new post, do not dismiss it due to this old request.
    if (!isRequestUpToDate(item.getId(), revision)) {
      return false;
    }
    // Collected notifications are not removed here. Instead, a copy marked
    // DISMISSED_PENDING_REMOVAL is stored under a new id at the event revision, with updateCount
    // increased by one.
    if (isOwnedByExternalSource(item)) {
      HiddenReason reason = HiddenReason.DISMISSED_PENDING_REMOVAL;
      String changeLogReason = "StreamItem[" + item.getId() + "] dismissed: " + dismissalReason;
      StreamItemIdAndRevision$Builder pendingItemId = StreamItemIdAndRevision.newBuilder();
      pendingItemId.setPackageName(item.getData().getLocalPackageName());
      pendingItemId.setTag(item.getData().getTag());
      pendingItemId.setId(item.getId().id);
      pendingItemId.setNotifKey(item.getId().notifKey);
      RevisionEvent event = (RevisionEvent) w;
      pendingItemId.setRevision(event.revisionNumber);
      pendingItemId.setOriginalRevision(item.getId().originalRevision);
      pendingItemId.setUpdateCount(item.getId().updateCount + 1);
      StreamItemIdAndRevision pendingId = pendingItemId.build();
      StreamItemData.Builder dataBuilder = item.getData().toBuilder();
      dataBuilder.setHiddenReason(reason);
      // Only non-user builds record the previous data in the change log.
      StreamItem previous = "user".equals(Build.TYPE) ? null : item;
      StreamItemData hiddenData = dataBuilder.build();
      StreamItemData loggedData = hiddenData.withChangeLog(
          StreamItemChangeLog.buildAsDatabaseUpdateTo(
              previous != null ? previous.getData() : null,
              hiddenData,
              event.revisionNumber,
              "Hiding: ".concat(changeLogReason),
              (Clock) clock));
      StreamItem placeholder = new StreamItem(pendingId, loggedData);
      itemsByRevision.put(placeholder.getId(), placeholder);
      w.markSeen(placeholder);
    }
    StreamItem current = (StreamItem) itemsByRevision.get(item.getId());
    ((RevisionEvent) w).dismissedItems.add(current);
    // Other items are removed, and their delete intent is sent if they have one.
    if (!isOwnedByExternalSource(item)) {
      dismissAndNotify(item, w, TimerEvent.wrapString(dismissalReason, "Dismiss[", "]"), true);
    }
    // Returns true for both paths once the request is up to date.
    return true;
  }

  /**
   * Removes an item based on {@code itemId} and records the removal in the change log.
   *
   * @param itemId The Id of the item to remove.
   * @param revision The stream revision to use.
   * @param w The model to operate on.
   * @param removalReason The removal reason, also saved with the change log.
   */
  public final void removeItem(StreamItemIdAndRevision itemId, long revision, StreamModel w, String removalReason) {
    // Requests for unknown ids, or older than the stored revision, are ignored.
    if (!isRequestUpToDate(itemId, revision)) {
      return;
    }
    StreamItem item = (StreamItem) itemsByRevision.get(itemId);
    StreamItemIdAndRevision id = item.getId();
    long currentRevision = ((RevisionEvent) w).revisionNumber;
    Object buffer = changeLog.primary;
    // The removal is logged with both the requested revision and the current event revision before
    // the row is dropped.
    RevisionSnapshot entry = new RevisionSnapshot(changeLog, id, revision, currentRevision, removalReason);
    ((EvictingQueue) buffer).add(entry);
    LogUtil.debugLoggable("StreamDatabase", "remove. itemId: " + item.getId());
    itemsByRevision.remove(item.getId());
    w.updateItem(item);
  }

  /** Fires the item's delete intent if requested, then removes the item. */
  private final void dismissAndNotify(
      StreamItem item, StreamModel w, String dismissalReason, boolean shouldDismissExternally) {
    // A canceled delete intent is logged, and the removal still happens.
    if (shouldDismissExternally && item.getData().getDeleteIntent() != null) {
      try {
        item.getData().getDeleteIntent().send();
      } catch (PendingIntent.CanceledException e) {
        LogUtil.warn("StreamDatabase", "Ignoring canceled delete intent for " + item.getId());
      }
    }
    removeItem(item.getId(), ((RevisionEvent) w).revisionNumber, w, dismissalReason);
  }
  /**
   * The id must be stored with a revision no newer than the request. A stored revision of 5 passes
   * for request 5 or 6 and fails for request 4.
   */
  private final boolean isRequestUpToDate(StreamItemIdAndRevision itemId, long revision) {
    return itemsByRevision.containsKey(itemId)
        && ((StreamItem) itemsByRevision.get(itemId)).getId().revision <= revision;
  }
  /**
   * Collected notifications count as owned by an external source.
   */
  private static final boolean isOwnedByExternalSource(StreamItem item) {
    return item.getData().isForCollectedNotification();
  }
  /**
   * The listener receives the live map itself.
   */
  public final void visitItems(RevisionListener listener) {
    listener.onEvent(itemsByRevision);
  }
}
