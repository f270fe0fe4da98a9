/*
 * Value ImageServer caches per stream: a loaded bitmap with its source and type.
 */
package com.google.android.clockwork.common.stream.imageserver;

import android.graphics.Bitmap;

import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;

final class CacheRecord {
  /**
   * May be null; the cache then sizes the entry as zero bytes.
   */
  public final Bitmap bitmap;
  public final StreamImageSource source;
  public final ImageServer.ImageType type;

  public CacheRecord(Bitmap bitmap, StreamImageSource source, ImageServer.ImageType type) {
    this.bitmap = bitmap;
    this.source = source;
    this.type = type;
  }
}
