/*
 * Key for one image stream in ImageServer's maps and bitmap cache, pairing a source item with an
 * image type.
 */
package com.google.android.clockwork.sysui.common.notification.imageserver;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;

import java.util.Arrays;
import java.util.Objects;

/**
 * Tuple uniquely identifying an ImageStream: the source item, its original revision and the
 * {@link ImageType}.
 */
public final class ImageStreamId {
  public final StreamItemIdAndRevision sourceItem;
  public final ImageType type;

  public ImageStreamId(StreamItemIdAndRevision sourceItem, ImageType type) {
    this.sourceItem = sourceItem;


    this.type = type;
  }

  /**
   * Equal only when the source items are equal, their original revisions match and the types
   * match; sourceItem must be non-null because it is dereferenced.
   */
  public final boolean equals(Object obj) {
    if (obj instanceof ImageStreamId) {
      ImageStreamId imageStreamId = (ImageStreamId) obj;
      if (Objects.equals(imageStreamId.sourceItem, this.sourceItem)
          && imageStreamId.sourceItem.originalRevision == this.sourceItem.originalRevision) {
        return Objects.equals(imageStreamId.type, this.type) ? true : false;
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * Hashes the same three values that equals compares, so equal ids always hash alike and work as
   * map and cache keys.
   */
  public final int hashCode() {
    Object[] objArr = new Object[3];
    objArr[0] = this.sourceItem;
    objArr[1] = Long.valueOf(this.sourceItem.originalRevision);
    objArr[2] = this.type;
    return Arrays.hashCode(objArr);
  }
}
