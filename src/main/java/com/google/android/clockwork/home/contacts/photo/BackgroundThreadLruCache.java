package com.google.android.clockwork.home.contacts.photo;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import com.google.common.base.Preconditions;

/**
 * LRU Cache. Loads items on a background thread; callers are notified of load completion through
 * a callback.
 */
public final class BackgroundThreadLruCache {
  /**
   * Guards both cache and cacheSize, which are touched from the caller's thread and the executor.
   */
  public final Object lock = new Object();

  /**
   * Access order puts the least recently used entry first in iteration, which is what eviction
   * removes.
   */
  public final LinkedHashMap cache =
      new LinkedHashMap<>(16, 0.75f, true /* Use access order */);

  public final BackgroundThreadLruCache$ItemLoader itemLoader;
  public final Executor bgExecutor;
  public int cacheSizeLimit;
  public int cacheSize;

  public BackgroundThreadLruCache(BackgroundThreadLruCache$ItemLoader itemLoader, Executor bgExecutor) {
    Preconditions.checkArgument(true);

    // The limit is on summed bitmap allocation bytes, not on entry count.
    this.cacheSizeLimit = 4000000;
    this.itemLoader =
        (BackgroundThreadLruCache$ItemLoader) Preconditions.checkNotNull(itemLoader);
    this.bgExecutor = (Executor) Preconditions.checkNotNull(bgExecutor);
  }
}
