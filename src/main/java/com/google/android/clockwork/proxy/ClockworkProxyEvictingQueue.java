package com.google.android.clockwork.proxy;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingQueue;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A special collection class that keeps fixed size collection.
 * Once reach the size limit, remove old elements.
 */
final class ClockworkProxyEvictingQueue extends ForwardingQueue {
  private final Queue delegate;
  private final int maxSize;

  ClockworkProxyEvictingQueue() {
    this.delegate = new ArrayDeque();
    this.maxSize = 100;
  }

  @Override
  protected final Queue delegate() {
    return delegate;
  }

  /**
   * At 100 entries the oldest entry is dropped before the new one is added, so the size never
   * exceeds 100.
   */
  @Override
  public final boolean add(Object object) {
    Preconditions.checkNotNull(object);
    if (maxSize != 0) {
      if (size() == maxSize) {
        delegate.remove();
      }
      delegate.add(object);
    }
    return true;
  }
}
