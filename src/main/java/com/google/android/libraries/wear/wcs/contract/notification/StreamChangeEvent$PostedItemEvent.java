package com.google.android.libraries.wear.wcs.contract.notification;

/** The id of a posted item and whether it is a new item. */
public abstract class StreamChangeEvent$PostedItemEvent {
  /** The id of the posted item. */
  public abstract StreamItemIdAndRevision postedNewItemId();

  /** Whether the item is new or updated. */
  public abstract boolean isNewItem();

  /**
   * The parcel constructor calls this only when a posted item id was read, so the id passed is
   * non-null there.
   */
  static StreamChangeEvent$PostedItemEvent create(
      StreamItemIdAndRevision newItemId, boolean isNewItem) {
    return new AutoValue_StreamChangeEvent_PostedItemEvent(newItemId, isNewItem);
  }
}
