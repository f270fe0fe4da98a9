/*
 * Immutable event for a posted stream item, pairing its id and revision with whether the item is
 * new. The constructor rejects a null id, which lets equals and hashCode call it without checks.
 * Equality holds against any PostedItemEvent with an equal id and the same flag.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_StreamChangeEvent_PostedItemEvent extends StreamChangeEvent$PostedItemEvent {
  private final StreamItemIdAndRevision postedNewItemId;
  private final boolean isNewItem;

  public AutoValue_StreamChangeEvent_PostedItemEvent(
      StreamItemIdAndRevision postedNewItemId,
      boolean isNewItem) {
    if (postedNewItemId == null) {
      throw new NullPointerException("Null postedNewItemId");
    }
    this.postedNewItemId = postedNewItemId;
    this.isNewItem = isNewItem;
  }

  @Override
  public StreamItemIdAndRevision postedNewItemId() {
    return postedNewItemId;
  }

  @Override
  public boolean isNewItem() {
    return isNewItem;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamChangeEvent$PostedItemEvent) {
      StreamChangeEvent$PostedItemEvent that = (StreamChangeEvent$PostedItemEvent) o;
      return this.postedNewItemId.equals(that.postedNewItemId())
          && this.isNewItem == that.isNewItem();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same 1000003 multiply-and-XOR mix as the other value types here, with 1231 for true and 1237
    // for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= postedNewItemId.hashCode();
    h$ *= 1000003;
    h$ ^= isNewItem ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "PostedItemEvent{"
        + "postedNewItemId=" + postedNewItemId + ", "
        + "isNewItem=" + isNewItem
        + "}";
  }

}
