/*
 * Runs a photo load on the cache's executor. It checks the cache under the lock, loads outside the
 * lock on a miss, and then inserts and evicts under the lock. Finally it reports the bitmap, or
 * null, to the callback. Releasing the lock during the load keeps other cache lookups from waiting
 * on I/O.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

import java.util.Iterator;
import java.util.Map;

import com.google.common.base.Preconditions;

final class BackgroundThreadLruCache$LoadDataRunnable extends AbstractCwRunnable {
  private final BackgroundThreadLruCache lruCache;
  private final Object key;
  private final BackgroundThreadLruCache$Callback receiver;

  @Override
  public final void run() {
    Bitmap imageAsset;
    BackgroundThreadLruCache cache = this.lruCache;
    Object cacheKey = this.key;
    synchronized (cache.lock) {
      imageAsset = (Bitmap) cache.cache.get(cacheKey);
    }
    // A second lookup is needed because another load may have filled this key since the caller's
    // miss.
    if (imageAsset == null) {
      // Loading runs outside the lock so that slow reads do not block other threads using the
      // cache.
      imageAsset = this.lruCache.itemLoader.load((Uri) this.key);
      BackgroundThreadLruCache lockedCache = this.lruCache;
      Object lockedKey = this.key;
      synchronized (lockedCache.lock) {
        int allocationByteCount;
        // Requires that no other load inserted this key in the meantime; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(!lockedCache.cache.containsKey(lockedKey));
        // Null results are not cached, so a URI that failed is loaded again on its next request.
        if (imageAsset != null) {
          BackgroundThreadLruCache sizedCache = this.lruCache;
          // The size is tracked in bitmap allocation bytes, not in entry count.
          sizedCache.cacheSize = imageAsset.getAllocationByteCount() + sizedCache.cacheSize;
          sizedCache = this.lruCache;
          lockedKey = this.key;
          sizedCache.cache.put(lockedKey, imageAsset);
          BackgroundThreadLruCache evictingCache = this.lruCache;
          // Evict least recently used entries until the cache fits its size limit.
          Iterator it = evictingCache.cache.entrySet().iterator();
          while (evictingCache.cacheSize > evictingCache.cacheSizeLimit) {
            if (it.hasNext()) {
              Map.Entry entry = (Map.Entry) it.next();
              it.remove();
              allocationByteCount = evictingCache.cacheSize;
              entry.getKey();
              evictingCache.cacheSize = allocationByteCount - ((Bitmap) entry.getValue()).getAllocationByteCount();
            } else {
              allocationByteCount = evictingCache.cacheSize;
              StringBuilder stringBuilder = new StringBuilder(46);
              stringBuilder.append("Cache is empty but getSizeBytes is ");
              stringBuilder.append(allocationByteCount);
              throw new IllegalStateException(stringBuilder.toString());
            }
          }
        }
      }
    }
    // Called outside the lock, with null when the load failed.
    this.receiver.onItemLoaded(imageAsset);
  }

  BackgroundThreadLruCache$LoadDataRunnable(BackgroundThreadLruCache lruCache, Object key, BackgroundThreadLruCache$Callback receiver) {
    super("Contacts.LoadDataRunnable");
    this.lruCache = lruCache;
    this.key = Preconditions.checkNotNull(key);
    this.receiver = (BackgroundThreadLruCache$Callback) Preconditions.checkNotNull(receiver);
  }
}
