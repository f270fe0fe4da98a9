package com.google.android.libraries.wear.wcs.contract.notification;

/**
 * Immutable pair of a top-level stream item's id and revision with an integer size. It is built
 * through its builder, which guarantees a non-null id. Equality accepts any TopLevelItemIdAndSize
 * with an equal id and the same size.
 */
final class AutoValue_TopLevelItemIdAndSize extends TopLevelItemIdAndSize {
  private final StreamItemIdAndRevision itemIdAndRevision;
  private final int itemSize;

  AutoValue_TopLevelItemIdAndSize(
      StreamItemIdAndRevision itemIdAndRevision,
      int itemSize) {
    this.itemIdAndRevision = itemIdAndRevision;
    this.itemSize = itemSize;
  }

  @Override
  public StreamItemIdAndRevision itemIdAndRevision() {
    return itemIdAndRevision;
  }

  @Override
  public int itemSize() {
    return itemSize;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopLevelItemIdAndSize) {
      TopLevelItemIdAndSize that = (TopLevelItemIdAndSize) o;
      return this.itemIdAndRevision.equals(that.itemIdAndRevision())
          && this.itemSize == that.itemSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The size is XORed in unchanged after the 1000003 multiply. For example, sizes 4 and 5 with
    // the same id give hashes that differ only in the lowest bit.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= itemIdAndRevision.hashCode();
    h$ *= 1000003;
    h$ ^= itemSize;
    return h$;
  }

  @Override
  public String toString() {
    return "TopLevelItemIdAndSize{"
        + "itemIdAndRevision=" + itemIdAndRevision + ", "
        + "itemSize=" + itemSize
        + "}";
  }

}
