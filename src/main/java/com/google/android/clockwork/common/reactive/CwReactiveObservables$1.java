/*
 * Caches one observable's result for cacheDurationMs and coalesces concurrent requests.
 * Subscribers inside the window get the cached value at once. Those arriving while a fetch is
 * pending join a waiting list that is served when the fetch completes. The list, cachedValue and
 * lastCacheTimeMs are read and written under lock.
 */
package com.google.android.clockwork.common.reactive;

import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.ArrayList;
import java.util.List;

/** Caches the result of an observable for a fixed time and shares one pending subscription. */
public final class CwReactiveObservables$1 implements CwReactive$Subscribable {
  private final MonotoneClock clock;
  private final long cacheDurationMs;
  private final CwReactive$Observable observable;
  public final Object lock;
  public final List waitingSubscribers;
  public long lastCacheTimeMs;
  public Object cachedValue;

  public CwReactiveObservables$1(MonotoneClock clock, long durationMs, CwReactive$Observable observable) {
    this.clock = clock;
    cacheDurationMs = durationMs;
    this.observable = observable;
    lock = new Object();
    waitingSubscribers = new ArrayList();
    // Long.MIN_VALUE marks an empty cache and is checked before subtracting, which avoids the
    // overflow of now minus MIN_VALUE.
    lastCacheTimeMs = Long.MIN_VALUE;
  }

  @Override
  public void onSubscribe(CwReactive$Subscriber subscriber) {
    long timeSinceBootMs = clock.getTimeSinceBootMs();
    boolean notSubscribedYet;
    synchronized (lock) {
      long lastCacheTimeMs = this.lastCacheTimeMs;
      // The window is inclusive: with a value cached at 1000 and a duration of 500, a request at
      // 1500 hits the cache and one at 1501 refetches.
      if (lastCacheTimeMs != Long.MIN_VALUE && timeSinceBootMs - lastCacheTimeMs <= cacheDurationMs) {

        subscriber.onComplete(cachedValue);
        return;
      }
      // Only the subscriber that finds the list empty starts a fetch.
      notSubscribedYet = waitingSubscribers.isEmpty();
      waitingSubscribers.add(subscriber);
    }
    if (notSubscribedYet) {
      observable.subscribe(result -> {
        List list;
        synchronized (lock) {
          CwReactiveObservables$1.this.cachedValue = result;
          // The stored time is when the triggering subscription began, not when the result
          // arrived.
          CwReactiveObservables$1.this.lastCacheTimeMs = timeSinceBootMs;
          // The list is copied and cleared under the lock, then subscribers are called outside it.
          list = new ArrayList(waitingSubscribers);
          waitingSubscribers.clear();
        }
        int size = list.size();
        for (int i = 0; i < size; ++i) {
          ((CwReactive$Subscriber) list.get(i)).onComplete(result);
        }
      });
    }
  }
}
