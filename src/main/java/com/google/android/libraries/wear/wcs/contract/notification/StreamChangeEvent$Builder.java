/*
 * Collects per-id changes to plain stream items and to top level items for one StreamChangeEvent.
 * Each change method updates several collections together, so an id sits in either the modified or
 * the removed collection of its kind, never both. Through these methods, suppressedItems only
 * holds ids that are also keys of modifiedItems. The scalar setters just overwrite their field.
 * build hands the whole builder to StreamChangeEvent.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mutable accumulator of one stream update. StreamChangeEvent reads these fields directly and
 * copies them. A modification cancels an earlier removal of the same id and the other way round; a
 * repeated id keeps the latest item.
 */
public final class StreamChangeEvent$Builder {
  /**
   * LinkedHashMap keeps the first insertion order, and putting an existing id again replaces the
   * item without moving it. For example, modifying A, then B, then A gives the order A, B, with
   * A's latest item. Modifying A, removing A and then modifying A again gives B, A, because the
   * removal dropped the key.
   */
  final Map<StreamItemIdAndRevision, StreamItem> modifiedItems = new LinkedHashMap<>();
  final Set<StreamItemIdAndRevision> removedItems = new LinkedHashSet<>();
  Map<StreamItemIdAndRevision, ?> dismissedRemoteItems;
  final Set<StreamItemIdAndRevision> suppressedItems = new LinkedHashSet<>();
  final Set<StreamItemIdAndRevision> removedTopLevelItems = new LinkedHashSet<>();
  final Map<StreamItemIdAndRevision, TopLevelStreamItem> modifiedTopLevelItems =
      new LinkedHashMap<>();
  final Set<StreamItemIdAndRevision> modifiedChildItemIds = new LinkedHashSet<>();
  StreamAlertData alertingData;
  StreamAlertDecision alertingDecision;
  boolean hasReordered;
  StreamItemIdAndRevision firstStreamItemId;
  StreamChangeEvent$PostedItemEvent postedItemEvent;

  /**
   * Package-private, so only code in this package can start a builder.
   */
  StreamChangeEvent$Builder() {}

  /** Suppressed membership follows the latest hidden status of the item. */
  public StreamChangeEvent$Builder itemModified(StreamItem streamItem) {
    StreamItemIdAndRevision id = streamItem.getId();
    // Cancelling any earlier removal first means a remove followed by a modify leaves the id only
    // in modifiedItems.
    removedItems.remove(id);
    modifiedItems.put(id, streamItem);
    // Hidden items are tracked as suppressed.
    if (streamItem.getData().getHiddenStatus() == HiddenReason.NOT_HIDDEN) {
      suppressedItems.remove(id);
    } else {
      suppressedItems.add(id);
    }
    return this;
  }

  public StreamChangeEvent$Builder itemRemoved(StreamItem streamItem) {
    return itemRemoved(streamItem.getId());
  }

  public StreamChangeEvent$Builder itemRemoved(StreamItemIdAndRevision id) {
    // Dropping the id from suppressedItems as well keeps suppressed ids a subset of the modified
    // ones, so a removed item is never also reported as suppressed.
    modifiedItems.remove(id);
    suppressedItems.remove(id);
    removedItems.add(id);
    return this;
  }

  public StreamChangeEvent$Builder topLevelItemModified(TopLevelStreamItem topLevelStreamItem) {
    StreamItemIdAndRevision id = topLevelStreamItem.getId();
    // Same cancel-then-record pattern as itemModified, but top level items have no suppressed
    // tracking.
    removedTopLevelItems.remove(id);
    modifiedTopLevelItems.put(id, topLevelStreamItem);
    return this;
  }

  public StreamChangeEvent$Builder topLevelItemRemoved(StreamItemIdAndRevision id) {
    // Removing a top level item leaves modifiedChildItemIds untouched; the two are tracked
    // separately.
    modifiedTopLevelItems.remove(id);
    removedTopLevelItems.add(id);
    return this;
  }

  /**
   * A set, so adding the same child id twice records it once, in first-added order.
   */
  public StreamChangeEvent$Builder addModifiedChildItemId(StreamItemIdAndRevision id) {
    modifiedChildItemIds.add(id);
    return this;
  }

  public StreamChangeEvent$Builder setHasReordered(boolean hasReordered) {
    // Defaults to false until set; the last call wins.
    this.hasReordered = hasReordered;
    return this;
  }

  public StreamChangeEvent$Builder setAlertingData(StreamAlertData alertingData) {
    this.alertingData = alertingData;
    return this;
  }

  public StreamChangeEvent$Builder setAlertingDecision(StreamAlertDecision alertingDecision) {
    this.alertingDecision = alertingDecision;
    return this;
  }

  public StreamChangeEvent$Builder setFirstItemId(StreamItemIdAndRevision firstStreamItemId) {
    this.firstStreamItemId = firstStreamItemId;
    return this;
  }

  public StreamChangeEvent build() {
    return new StreamChangeEvent(this);
  }
}
