/*
 * Holds one immutable diff of the wearable stream: modified and removed items, suppressed ids,
 * modified and removed top-level items, modified child ids, a reorder flag, the first item id,
 * alert data, an alert decision and a posted-item event. Events come either from a
 * StreamChangeEvent$Builder, whose collections are copied into Guava immutable types, or from a
 * Parcel through the private constructor. That constructor must read fields in exactly the order
 * writeToParcel writes them. Fields stored in the trailing Bundle are read under a try block, so a
 * bad Bundle loses only those fields. Callers choose with StreamChangeEvent$IncludeSuppressed
 * whether suppressed items show up in modified or removed results.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.collect.ImmutableSet;

import com.google.common.collect.ImmutableMap;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Map;

import unnamed.LogUtil;

/**
 * Effectively a diff of the stream state - i.e. which top-level items are removed and which
 * top-level items are modified.
 */
public final class StreamChangeEvent implements Parcelable {
  /**
   * Log tag used when the trailing Bundle of a Parcel cannot be read.
   */
  private static final String TAG = "StreamChangeEvent";
  /**
   * Rebuilds events through the private Parcel constructor; newArray only allocates an array of
   * nulls.
   */
  public static final Parcelable.Creator<StreamChangeEvent> CREATOR =
      new Parcelable.Creator<StreamChangeEvent>() {
        @Override
        public StreamChangeEvent createFromParcel(Parcel source) {
          return new StreamChangeEvent(source);
        }

        @Override
        public StreamChangeEvent[] newArray(int size) {
          return new StreamChangeEvent[size];
        }
      };

  /** Bundle keys for parcelable. */
  private static final String EXTRA_MODIFIED_CHILD_ITEM_IDS = "modified_child_item_ids";
  /**
   * Together with EXTRA_MODIFIED_CHILD_ITEM_IDS above, these keys name the trailing Bundle's
   * entries; writer and reader must use the same strings, since a key the reader cannot find
   * yields null or false.
   */
  private static final String EXTRA_ALERTING_DECISION_BUNDLE = "alerting_decision_bundle";
  private static final String EXTRA_POSTED_STREAM_ITEM_ID = "posted_stream_item_id";
  private static final String EXTRA_POSTED_ITEM_IS_NEW = "posted_item_is_new";

  /**
   * Set only by the builder constructor and never written to a Parcel, so it is null on an event
   * read from one; it also takes no part in equals or hashCode.
   */
  private Map<StreamItemIdAndRevision, ?> dismissedRemoteItems;

  // Modified items, including suppressed ones.
  private final ImmutableMap<StreamItemIdAndRevision, StreamItem> modifiedItems;

  private final ImmutableSet<StreamItemIdAndRevision> removedItems;

  /**
   * Ids hidden from callers by option: getModifiedItems drops them unless INCLUDE_SUPPRESSED is
   * passed, and getRemovedItems adds them to the removed set when it is.
   */
  private final ImmutableSet<StreamItemIdAndRevision> suppressedItems;

  private final ImmutableSet<StreamItemIdAndRevision> removedTopLevelItems;

  private final ImmutableMap<StreamItemIdAndRevision, TopLevelStreamItem> modifiedTopLevelItems;

  /**
   * True when the stream order changed; stored in a Parcel inverted, see writeToParcel.
   */
  private final boolean hasReordered;

  private final StreamItemIdAndRevision firstStreamItemId;

  private final ImmutableSet<StreamItemIdAndRevision> modifiedChildItemIds;

  private final StreamAlertData alertingData;

  private final StreamAlertDecision alertingDecision;

  /**
   * Null when no item was posted; on the Parcel path it is rebuilt from two Bundle entries.
   */
  private final StreamChangeEvent$PostedItemEvent postedItemEvent;

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof StreamChangeEvent) {
      StreamChangeEvent that = (StreamChangeEvent) obj;
      // Compares all eleven fields except dismissedRemoteItems; hashCode hashes the same eleven,
      // and both must change together.
      return Objects.equals(modifiedItems, that.modifiedItems)
          && Objects.equals(removedItems, that.removedItems)
          && Objects.equals(suppressedItems, that.suppressedItems)
          && Objects.equals(removedTopLevelItems, that.removedTopLevelItems)
          && Objects.equals(modifiedTopLevelItems, that.modifiedTopLevelItems)
          && Objects.equals(modifiedChildItemIds, that.modifiedChildItemIds)
          && Objects.equals(alertingData, that.alertingData)
          && Objects.equals(alertingDecision, that.alertingDecision)
          && hasReordered == that.hasReordered
          && Objects.equals(firstStreamItemId, that.firstStreamItemId)
          && Objects.equals(postedItemEvent, that.postedItemEvent);
    }
    return false;
  }

  /**
   * Returns the modified items; suppressed items are left out unless asked to be included.
   */
  public ImmutableMap<StreamItemIdAndRevision, StreamItem> getModifiedItems(
      StreamChangeEvent$IncludeSuppressed optionIncludeHiddenItems) {
    // Only INCLUDE_SUPPRESSED returns the stored map as is; any other value, null included,
    // filters. Example: modified {A, B} with suppressed {B} gives {A}.
    if (optionIncludeHiddenItems == StreamChangeEvent$IncludeSuppressed.INCLUDE_SUPPRESSED) {
      return this.modifiedItems;
    }

    // A new map is built on each call and keeps the stored entry order.
    ImmutableMap.Builder<StreamItemIdAndRevision, StreamItem> builder = ImmutableMap.builder();
    for (Map.Entry<StreamItemIdAndRevision, StreamItem> entry : modifiedItems.entrySet()) {
      if (!suppressedItems.contains(entry.getKey())) {
        builder.put(entry.getKey(), entry.getValue());
      }
    }
    return builder.build();
  }

  /**
   * Returns true if this event carries any change to the stream or an alert decision that is not
   * muted.
   */
  public boolean hasChanges() {
    // True when any of the four item collections is non-empty, the order changed or alert data
    // exists; failing all those, true only for a decision that is present and not muted.
    // Suppressed ids, child ids, the first item id and the posted event do not count on their own.
    // Example: everything empty, no reorder, no alert data and a muted decision gives false; the
    // same with an unmuted decision gives true.
    return !(modifiedItems.isEmpty()
            && removedItems.isEmpty()
            && modifiedTopLevelItems.isEmpty()
            && removedTopLevelItems.isEmpty()
            && !hasReordered
            && alertingData == null)
        || (alertingDecision != null && !alertingDecision.isMuted());
  }

  @Override
  public int hashCode() {
    return Objects.hash(
        modifiedItems,
        removedItems,
        suppressedItems,
        removedTopLevelItems,
        modifiedTopLevelItems,
        modifiedChildItemIds,
        alertingData,
        alertingDecision,
        hasReordered,
        firstStreamItemId,
        postedItemEvent);
  }

  /**
   * Short form: counts and flags only, with no item ids.
   */
  @Override
  public String toString() {
    return toString(false);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes in a fixed order that the Parcel constructor reads back step by step: each map as a
    // size followed by key/value pairs, each set as a typed array, then alert data, the reorder
    // flag, the first item id and last a Bundle of the remaining fields. Any change to the order
    // or to the fields here needs the same change in that constructor.
    dest.writeInt(modifiedItems.size());
    for (Map.Entry<StreamItemIdAndRevision, StreamItem> entry : modifiedItems.entrySet()) {
      dest.writeParcelable(entry.getKey(), flags);
      dest.writeParcelable(entry.getValue(), flags);
    }
    StreamItemIdAndRevision[] removed =
        removedItems.toArray(new StreamItemIdAndRevision[removedItems.size()]);
    dest.writeTypedArray(removed, flags);
    StreamItemIdAndRevision[] suppressed =
        suppressedItems.toArray(new StreamItemIdAndRevision[suppressedItems.size()]);
    dest.writeTypedArray(suppressed, flags);
    removed = removedTopLevelItems.toArray(new StreamItemIdAndRevision[removedTopLevelItems.size()]);
    dest.writeTypedArray(removed, flags);
    dest.writeInt(modifiedTopLevelItems.size());
    for (Map.Entry<StreamItemIdAndRevision, TopLevelStreamItem> entry :
        modifiedTopLevelItems.entrySet()) {
      dest.writeParcelable(entry.getKey(), flags);
      dest.writeParcelable(entry.getValue(), flags);
    }
    // Written even when null; readParcelable then hands null back on the reading side.
    dest.writeParcelable(alertingData, flags);
    // The reorder flag is written inverted: 0 means reordered.
    dest.writeInt(hasReordered ? 0 : 1);
    dest.writeParcelable(firstStreamItemId, flags);

    // Fields placed in this Bundle are read under a try block, so if reading them fails, every
    // field read before it stays intact.
    Bundle extras = new Bundle();
    extras.putParcelableArray(
        EXTRA_MODIFIED_CHILD_ITEM_IDS,
        modifiedChildItemIds.toArray(
            new StreamItemIdAndRevision[modifiedChildItemIds.size()]));
    BundleExtensions.putParcelableSafe(
        extras, EXTRA_ALERTING_DECISION_BUNDLE, alertingDecision);
    // With no posted event neither key is written, so the reader finds no id and leaves
    // postedItemEvent null.
    if (postedItemEvent != null) {
      BundleExtensions.putParcelableSafe(
          extras, EXTRA_POSTED_STREAM_ITEM_ID, postedItemEvent.postedNewItemId());
      extras.putBoolean(EXTRA_POSTED_ITEM_IS_NEW, postedItemEvent.isNewItem());
    }
    dest.writeBundle(extras);
  }

  /**
   * With includeDetails true, adds one line per id for each non-empty collection, then the full
   * alert data and decision, after the summary; suppressed ids are never listed. Example summary:
   * StreamChangeEvent[modified=2, removed=0, modifiedTop=1, removedTop=0, reorder=false,
   * possibleAlertingItem=none, alertingDecision=muted].
   */
  public String toString(boolean includeDetails) {
    StringBuilder out = new StringBuilder();
    out.append("StreamChangeEvent[");
    out.append("modified=").append(modifiedItems.size());
    out.append(", removed=").append(removedItems.size());
    out.append(", modifiedTop=").append(modifiedTopLevelItems.size());
    out.append(", removedTop=").append(removedTopLevelItems.size());
    out.append(", reorder=").append(hasReordered);
    out.append(", possibleAlertingItem=").append(alertingData == null ? "none" : "exists");
    // Three states: null when there is no decision, otherwise muted or alert according to
    // isMuted().
    out.append(", alertingDecision=")
        .append(
            alertingDecision == null ? "null" : (alertingDecision.isMuted() ? "muted" : "alert"));
    out.append("]");
    if (includeDetails) {
      if (!modifiedItems.isEmpty()) {
        out.append("\n  modified:");
        for (StreamItemIdAndRevision changedId : modifiedItems.keySet()) {
          out.append("\n    ").append(changedId);
        }
      }
      if (!removedItems.isEmpty()) {
        out.append("\n  removed:");
        for (StreamItemIdAndRevision removedId : removedItems) {
          out.append("\n    ").append(removedId);
        }
      }
      if (!modifiedTopLevelItems.isEmpty()) {
        out.append("\n  modifiedTopLevel:");
        for (StreamItemIdAndRevision changedId : modifiedTopLevelItems.keySet()) {
          out.append("\n    ").append(changedId);
        }
      }
      if (!removedTopLevelItems.isEmpty()) {
        out.append("\n  removedTopLevel:");
        for (StreamItemIdAndRevision removedId : removedTopLevelItems) {
          out.append("\n    ").append(removedId);
        }
      }
      if (!modifiedChildItemIds.isEmpty()) {
        out.append("\n  modifiedChildItemIds:");
        for (StreamItemIdAndRevision id : modifiedChildItemIds) {
          out.append("\n    ").append(id);
        }
      }
      if (alertingData != null) {
        out.append("\n alertData:");
        out.append("\n ").append(alertingData);
      }
      if (alertingDecision != null) {
        out.append("\n alertingDecision:");
        out.append("\n ").append(alertingDecision);
      }
    }
    return out.toString();
  }

  /**
   * copyOf gives the event its own immutable collections, so later changes to the builder's
   * collections don't reach it, and Guava throws NullPointerException here for a null key, value
   * or element. Alert data, decision, first id and posted event are shared by reference.
   */
  StreamChangeEvent(StreamChangeEvent$Builder builder) {
    this.modifiedItems = ImmutableMap.copyOf(builder.modifiedItems);
    this.removedItems = ImmutableSet.copyOf(builder.removedItems);
    this.dismissedRemoteItems = builder.dismissedRemoteItems;
    this.suppressedItems = ImmutableSet.copyOf(builder.suppressedItems);
    this.removedTopLevelItems = ImmutableSet.copyOf(builder.removedTopLevelItems);
    this.modifiedTopLevelItems = ImmutableMap.copyOf(builder.modifiedTopLevelItems);
    this.modifiedChildItemIds = ImmutableSet.copyOf(builder.modifiedChildItemIds);
    this.alertingData = builder.alertingData;
    this.alertingDecision = builder.alertingDecision;
    this.hasReordered = builder.hasReordered;
    this.firstStreamItemId = builder.firstStreamItemId;
    this.postedItemEvent = builder.postedItemEvent;
  }

  /**
   * Returns a new StreamChangeEvent$Builder; the package-private constructor above copies its
   * state into an event.
   */
  public static StreamChangeEvent$Builder builder() {
    return new StreamChangeEvent$Builder();
  }

  @SuppressWarnings("ParcelClassLoader")
  private StreamChangeEvent(Parcel in) {

    // These loaders let readParcelable find the classes of keys and values stored in the Parcel.
    ClassLoader thisLoader = StreamItemIdAndRevision.class.getClassLoader();
    ClassLoader streamItemLoader = StreamItem.class.getClassLoader();
    ClassLoader topLevelStreamItemLoader = TopLevelStreamItem.class.getClassLoader();

    // Mirrors the writer: a count, then that many key/value pairs. A null key or value throws
    // NullPointerException, and build() throws if a key appears twice.
    int itemMapSize = in.readInt();
    ImmutableMap.Builder<StreamItemIdAndRevision, StreamItem> removedMapBuilder =
        new ImmutableMap.Builder<>();
    for (int i = 0; i < itemMapSize; i++) {
      StreamItemIdAndRevision key = in.readParcelable(thisLoader);
      checkNotNull(key);
      StreamItem rsi = in.readParcelable(streamItemLoader);
      checkNotNull(rsi);
      removedMapBuilder.put(key, rsi);
    }
    this.modifiedItems = removedMapBuilder.build();
    StreamItemIdAndRevision[] removed;
    // Reads what writeTypedArray wrote; ImmutableSet.copyOf drops repeated ids and keeps the
    // first-seen order.
    removed = in.createTypedArray(StreamItemIdAndRevision.CREATOR);
    checkNotNull(removed);
    this.removedItems = ImmutableSet.copyOf(removed);
    StreamItemIdAndRevision[] suppressed;
    suppressed = in.createTypedArray(StreamItemIdAndRevision.CREATOR);
    checkNotNull(suppressed);
    this.suppressedItems = ImmutableSet.copyOf(suppressed);
    // The removed variable is reused for the third typed array, the removed top-level ids.
    removed = in.createTypedArray(StreamItemIdAndRevision.CREATOR);
    checkNotNull(removed);
    this.removedTopLevelItems = ImmutableSet.copyOf(removed);

    int modifiedTopMapSize = in.readInt();
    ImmutableMap.Builder<StreamItemIdAndRevision, TopLevelStreamItem> modifiedMapBuilder =
        new ImmutableMap.Builder<>();
    for (int i = 0; i < modifiedTopMapSize; i++) {
      StreamItemIdAndRevision key = in.readParcelable(thisLoader);
      checkNotNull(key);
      TopLevelStreamItem rsi = in.readParcelable(topLevelStreamItemLoader);
      checkNotNull(rsi);
      modifiedMapBuilder.put(key, rsi);
    }
    this.modifiedTopLevelItems = modifiedMapBuilder.build();
    this.alertingData = in.readParcelable(StreamAlertData.class.getClassLoader());
    // Undoes the writer's inversion: reordered is written as 0, and 0 reads back as true.
    this.hasReordered = (in.readInt() == 0);
    this.firstStreamItemId = in.readParcelable(StreamItemIdAndRevision.class.getClassLoader());

    // Defaults kept when the Bundle is absent, lacks a key or fails to read: no child ids, no
    // decision, no posted event.
    ImmutableSet.Builder<StreamItemIdAndRevision> modifiedChildItemIdsBuilder =
        ImmutableSet.builder();
    StreamAlertDecision alertingDecision = null;
    StreamItemIdAndRevision postedItemId = null;
    boolean postedIsNew = false;
    try {
      // A RuntimeException anywhere in this block is logged and swallowed, so the event is still
      // built with the fields read before it; child ids added before the failure remain in the
      // builder.
      Bundle extras = in.readBundle(StreamItemIdAndRevision.class.getClassLoader());
      if (extras != null) {
        ClassLoader classLoader = StreamItemIdAndRevision.class.getClassLoader();
        checkNotNull(classLoader);
        extras.setClassLoader(classLoader);
        // Entries of any other type are skipped instead of cast, and a missing array leaves the
        // set empty.
        Parcelable[] modifiedChildItemIdParcels =
            extras.getParcelableArray(EXTRA_MODIFIED_CHILD_ITEM_IDS);
        if (modifiedChildItemIdParcels != null) {
          for (Parcelable comparableItem : modifiedChildItemIdParcels) {
            if (comparableItem instanceof StreamItemIdAndRevision) {
              modifiedChildItemIdsBuilder.add((StreamItemIdAndRevision) comparableItem);
            }
          }
        }
        alertingDecision =
            BundleExtensions.getParcelableSafe(
                extras, EXTRA_ALERTING_DECISION_BUNDLE, StreamAlertDecision.class);
        postedItemId =
            BundleExtensions.getParcelableSafe(
                extras, EXTRA_POSTED_STREAM_ITEM_ID, StreamItemIdAndRevision.class);
        // getBoolean gives false when the key is missing.
        postedIsNew = extras.getBoolean(EXTRA_POSTED_ITEM_IS_NEW);
      }
    } catch (RuntimeException ex) {
      // Bundle was ill-formed.
      LogUtil.errorWithThrowable(TAG, ex, "Failed to read extra");
    }
    this.modifiedChildItemIds = modifiedChildItemIdsBuilder.build();
    this.alertingDecision = alertingDecision;
    // A posted event exists only when its id was read; the isNew flag alone never creates one.
    this.postedItemEvent =
        postedItemId != null
            ? StreamChangeEvent$PostedItemEvent.create(postedItemId, postedIsNew)
            : null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the map the builder supplied, or null for an event read from a Parcel.
   */
  public Map<StreamItemIdAndRevision, ?> getDismissedRemoteStreamItems() {
    return dismissedRemoteItems;
  }

  /**
   * May be null, and null survives a Parcel round trip.
   */
  public StreamItemIdAndRevision getFirstStreamItemId() {
    return firstStreamItemId;
  }

  public ImmutableSet<StreamItemIdAndRevision> getModifiedChildItemIds() {
    return modifiedChildItemIds;
  }

  public ImmutableMap<StreamItemIdAndRevision, TopLevelStreamItem> getModifiedTopLevelItems() {
    return modifiedTopLevelItems;
  }

  /** Returns the alert data, or null if there is none. */
  public StreamAlertData getNewAlertData() {
    return alertingData;
  }

  /**
   * Null when no decision was set or when the Bundle could not be read.
   */
  public StreamAlertDecision getNewAlertDecision() {
    return alertingDecision;
  }

  public StreamChangeEvent$PostedItemEvent getPostedItemEvent() {
    return postedItemEvent;
  }

  /**
   * Returns the removed items, together with the suppressed ones if asked to include them.
   */
  public ImmutableSet<StreamItemIdAndRevision> getRemovedItems(
      StreamChangeEvent$IncludeSuppressed optionIncludeHiddenItems) {
    // INCLUDE_SUPPRESSED builds a new union with the removed ids first, and ImmutableSet drops
    // duplicates, so removed {A} with suppressed {A, C} gives {A, C}. Any other value, null
    // included, returns the stored removed set.
    if (optionIncludeHiddenItems == StreamChangeEvent$IncludeSuppressed.INCLUDE_SUPPRESSED) {
      ImmutableSet.Builder<StreamItemIdAndRevision> builder = ImmutableSet.builder();
      builder.addAll(removedItems);
      builder.addAll(suppressedItems);
      return builder.build();
    }
    return removedItems;
  }

  public ImmutableSet<StreamItemIdAndRevision> getRemovedTopLevelItems() {
    return removedTopLevelItems;
  }
}
