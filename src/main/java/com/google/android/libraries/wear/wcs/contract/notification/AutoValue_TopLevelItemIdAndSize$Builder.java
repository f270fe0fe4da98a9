/*
 * Builder for TopLevelItemIdAndSize that refuses to build until both the item id and the size are
 * supplied. Otherwise it throws an IllegalStateException that names whatever is absent.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_TopLevelItemIdAndSize$Builder extends TopLevelItemIdAndSize$Builder {
  private StreamItemIdAndRevision itemIdAndRevision;
  private int itemSize;
  /**
   * Bit 1 records that setItemSize ran, since an int field left at 0 looks the same as a size set
   * to 0.
   */
  private byte set$0;

  public AutoValue_TopLevelItemIdAndSize$Builder() {
  }

  @Override
  public TopLevelItemIdAndSize$Builder setItemIdAndRevision(
      StreamItemIdAndRevision itemIdAndRevision) {
    if (itemIdAndRevision == null) {
      throw new NullPointerException("Null itemIdAndRevision");
    }
    this.itemIdAndRevision = itemIdAndRevision;
    return this;
  }

  @Override
  public TopLevelItemIdAndSize$Builder setItemSize(int itemSize) {
    this.itemSize = itemSize;
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public TopLevelItemIdAndSize build() {
    // For example, setItemSize(0) alone gives mask 1 but leaves the id null, so the message names
    // itemIdAndRevision.
    if (set$0 == 1
        && itemIdAndRevision != null) {
      return new AutoValue_TopLevelItemIdAndSize(
          this.itemIdAndRevision,
          this.itemSize);
    }
    StringBuilder missing = new StringBuilder();
    if (itemIdAndRevision == null) {
      missing.append(" itemIdAndRevision");
    }
    if ((set$0 & (byte) 1) == 0) {
      missing.append(" itemSize");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

}
