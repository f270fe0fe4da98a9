package com.google.android.clockwork.sysui.common.notification.imageserver;

import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

/** Value for a {@code BitmapCache} entry: the image together with its source and type. */
public final class CacheRecord {
  /**
   * Never null: only successful loads are cached, and BitmapCache sizes entries by this bitmap.
   */
  public final Bitmap bitmap;
  /**
   * Its current revision is what shouldAbandonLoad compares, so it must be the source this bitmap
   * was loaded from.
   */
  public final StreamImageSource source;


  public final ImageType type;

  /**
   * Constructor for a CacheRecord object.
   *
   * @param bitmap Image for cached icon
   * @param source Stream source associated with the image in the cache
   * @param type The type of the cached image (e.g. large icon vs small icon vs app icon)
   */
  public CacheRecord(Bitmap bitmap, StreamImageSource source, ImageType type) {
    this.bitmap = bitmap;
    this.source = source;


    this.type = type;
  }
}
