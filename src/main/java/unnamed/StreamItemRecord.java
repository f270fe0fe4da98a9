package unnamed;

import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.notification.HasStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.base.Preconditions;

/** In-memory record of a stream item. */
public final class StreamItemRecord implements HasStreamItemId {
  /** @see StreamItem#getId() */
  @Override
  public StreamItemIdAndRevision getId() {
    // The id always comes from the current item, so it matches metadata.id after every successful
    // update.
    return item.getId();
  }

  public StreamItem item;
  public final ChildRow metadata;

  /**
   * Constructs a new record, with revision equal to the |item|'s revision.
   *
   * @param item initial state, must not be null
   */
  public StreamItemRecord(StreamItem item, ElapsedTimes clock) {
    Preconditions.checkNotNull(item);
    StreamItemIdAndRevision id = item.getId();
    // Metadata is bound to the first item's id; update() rejects any later item whose id differs.
    this.metadata = new ChildRow(id, clock);
    // Goes through update() so the initial item also logs UPDATE_FROM_STREAM_ITEM and sets
    // alwaysPeek.
    update(item);
  }

  /**
   * Updates record with new state.
   *
   * @param newItem new state, must not be null, and the new state's id must match this record's id.
   */
  public void update(StreamItem newItem) {
    ChildRow metadata = this.metadata;
    if (!newItem.getId().equals(metadata.id)) {
      throw new IllegalArgumentException(
          "Attempted to update StreamItemMetadata with mismatched item: "
              + newItem.getId()
              + " instead of "
              + metadata.id);
    }
    this.item = newItem;
    metadata.timingRecorder.recordTiming(PreviewEvent.UPDATE_FROM_STREAM_ITEM);
    StreamItemData data = newItem.getData();
    Bundle customDisplayBundle;
    if (data != null) {
      customDisplayBundle = data.getCustomDisplayBundle();
    } else {
      customDisplayBundle = null;
    }
    // alwaysPeek is true only if the item has data with a custom display bundle whose "can_peek"
    // is true; missing data or bundle gives false.
    boolean wasAlwaysPeek = metadata.shouldAlwaysHideyPeek;
    boolean alwaysPeek = false;
    if (customDisplayBundle != null && customDisplayBundle.getBoolean("can_peek", false)) {
      alwaysPeek = true;
    }
    metadata.shouldAlwaysHideyPeek = alwaysPeek;
    // Only a change of the flag is logged, so repeated updates with the same value add no SET or
    // UNSET event.
    if (wasAlwaysPeek != alwaysPeek) {
      metadata.timingRecorder.recordTiming(
          alwaysPeek ? PreviewEvent.SET_ALWAYS_PEEK : PreviewEvent.UNSET_ALWAYS_PEEK);
    }
  }

  @Override
  public String toString() {
    return String.format("StreamItemRecord[mId=%s metadata=%s", getId().toString(), metadata.toString());
  }
}
