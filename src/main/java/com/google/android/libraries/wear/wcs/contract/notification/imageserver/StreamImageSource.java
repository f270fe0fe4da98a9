/*
 * Pairs a stream item's id-and-revision with the image loader for it, as a value object whose
 * equality and hash cover the item id, the original and current revisions read from that id, and
 * the loader. Equality is checked in tiers: same id, then same original revision, then same
 * current revision, and only then the loader. So two sources for one item with different loaders
 * are unequal.
 */
package com.google.android.libraries.wear.wcs.contract.notification.imageserver;

import com.google.common.base.Preconditions;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

import java.util.Objects;

import java.util.Arrays;


public final class StreamImageSource {
  private final StreamItemIdAndRevision itemId;
  private final StreamItemImageLoader loader;

  @Override
  public int hashCode() {
    // Hashes the same four values equals compares, so equal sources hash alike; the revisions are
    // boxed to Long to fit the Object array.
    return Arrays.hashCode(
        new Object[] {
          this.itemId, Long.valueOf(getOriginalRevision()), Long.valueOf(getCurrentRevision()),
              this.loader
        });
  }

  public StreamImageSource(StreamItemIdAndRevision itemId, StreamItemImageLoader loader) {
    // Only itemId is required; a null loader is kept and later compared with Objects.equals, so
    // two null loaders match.
    Preconditions.checkNotNull(itemId);
    this.itemId = itemId;
    this.loader = loader;
  }

  /**
   * True when both sources share the id and the original revision and also carry the same current
   * revision.
   */
  private boolean isEqualForCaching(StreamImageSource other) {
    return isForSameSourceItem(other) && getCurrentRevision() == other.getCurrentRevision();
  }

  private boolean isForSameSourceItem(StreamImageSource other) {
    return isForSourceItemWithSameId(other)
        && getOriginalRevision() == other.getOriginalRevision();
  }

  private boolean isForSourceItemWithSameId(StreamImageSource other) {
    return Objects.equals(this.itemId, other.itemId);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StreamImageSource)) {
      return false;
    }
    StreamImageSource rhs = (StreamImageSource) obj;
    return isEqualForCaching(rhs) && Objects.equals(this.loader, rhs.loader);
  }

  public long getCurrentRevision() {
    return this.itemId.revision;
  }

  public StreamItemIdAndRevision getItemId() {
    return this.itemId;
  }

  public StreamItemImageLoader getLoader() {
    return this.loader;
  }

  public long getOriginalRevision() {
    return this.itemId.originalRevision;
  }
}
