package com.google.android.clockwork.sysui.common.notification.icons;

import androidx.collection.LruCache;

import com.google.android.clockwork.sysui.common.notification.imageserver.CacheRecord;

/** Cache of Bitmaps for Lru Cache */
public final class BitmapCache extends LruCache {

  /** Sizes each cached record by the byte count of its bitmap. */
  @Override
  protected final int sizeOf(Object key, Object value) {
    // Every cached value must be a CacheRecord with a non-null bitmap, or this throws.
    CacheRecord record = (CacheRecord) value;
    return record.bitmap.getByteCount();
  }

  /**
   * maxSize is a byte budget, because sizeOf counts bitmap bytes. For example, 4 MiB holds four
   * 512x512 ARGB_8888 bitmaps of 1 MiB each.
   */
  public BitmapCache(int maxSize) {
    super(maxSize);
  }
}
