package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Pair;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

import java.util.Optional;

import java.util.ArrayList;

/**
 * Either tracks the cached results for a freshness spec, or binds to a service and queues events
 * until it is connected. Both uses share the same fields.
 */
public final class ServiceBinder2 {
  public Object latestResult;
  public final Object freshRequirement;
  public final Object lock;
  public final Object dataFuturesPublisher;
  public final Object cachedItemPublisher;
  public final Object freshnessSpec;

  public ServiceBinder2(Context context, Optional serviceClass) {
    this.freshRequirement = new ArrayList<>();
    this.lock = new ArrayList<>();
    this.dataFuturesPublisher = new EventServiceConnection(this);
    this.cachedItemPublisher = context;
    this.freshnessSpec = serviceClass;
  }

  /**
   * Accepts an update when nothing is stored, when it adds content to an empty result, or when it
   * has content with a strictly newer timestamp. Equal timestamps, and content-less updates over
   * existing content, are rejected.
   */
  final boolean tryUpdate(CacheResult update) {
    synchronized (lock) {
      CacheResult previous = (CacheResult) this.latestResult;
      // we should update if the new update is fresher than the previous one
      if (!(previous == null
          || (!previous.hasContent && update.hasContent)
          || (update.hasContent && update.getTimestamp() > previous.getTimestamp()))) {
        return false;
      }
      latestResult = update;
      // Only results with content are published; an empty result is stored without notifying
      // anyone.
      if (update.hasContent) {
        ((Relay) this.dataFuturesPublisher).publish(update.getContent());
        ((Relay) this.cachedItemPublisher).publish(update);
      }
      return true;
    }
  }

  /**
   * Every queued call also starts a bind.
   */
  public final void queue(Pair pair) {
    this.bind();
    ((ArrayList) this.freshRequirement).add(pair);
  }

  public final void bind() {
    ((Optional) this.freshnessSpec).isPresent();
    // Any existing connection is dropped first, so at most one binding is held.
    if (this.latestResult != null) {
      this.unbind();
    }
    Context context = (Context) this.cachedItemPublisher;
    // Throws NoSuchElementException if constructed with an empty Optional.
    Class serviceClass = (Class) ((Optional) this.freshnessSpec).get();
    Intent intent = new Intent(context, serviceClass);
    ((Context) this.cachedItemPublisher)
        .bindService(intent, (ServiceConnection) this.dataFuturesPublisher, 1);
  }

  /**
   * With no binder yet, the code is queued with a null stream item until the binder is set.
   */
  public final void sendStatus(int i) {
    Object binder = this.latestResult;
    if (binder != null) {
      ((OobeEngineBinder) binder).setMode(i);
      return;
    }
    this.queue(new Pair<>(i, null));
  }

  public final void sendError(int i) {
    Object binder = this.latestResult;
    if (binder != null) {
      ((OobeEngineBinder) binder).setMode(i);
      return;
    }
    this.queue(new Pair<>(i, null));
  }

  /**
   * Before the binder is set, the event is queued with its stream item instead of being dropped.
   */
  public final void sendEvent(int i, StreamItemId streamItemId) {
    Object binder = this.latestResult;
    if (binder != null) {
      ((OobeEngineBinder) binder).notifyStreamItem(i, streamItemId);
      return;
    }
    this.queue(new Pair<>(i, streamItemId));
  }

  /**
   * Cache-tracking form. lock guards latestResult in tryUpdate.
   */
  public ServiceBinder2(FreshnessSpec freshnessSpec, FreshnessRequirement freshnessRequirement) {
    this.lock = new Object();
    this.freshnessSpec = freshnessSpec;
    this.freshRequirement = freshnessRequirement;
    this.dataFuturesPublisher = new Relay();
    this.cachedItemPublisher = new Relay();
  }

  /** Returns 1 without a result, 2 without content, 3 when older than allowed and 4 when fresh. */
  final int checkFreshness(CacheResult cacheResult, long nowMs) {
    if (cacheResult == null) {
      return 1;
    }

    if (!cacheResult.hasContent) {
      return 2;
    }

    // A result exactly maxCacheAgeMs old still counts as fresh. With a 10,000 ms limit, an age of
    // 10,000 gives 4 and 10,001 gives 3.
    if (nowMs - cacheResult.getTimestamp() > ((FreshnessRequirement) this.freshRequirement).maxCacheAgeMs) {
      return 3;
    }

    return 4;
  }

  /**
   * Does nothing when there is no binder, so repeated calls are harmless.
   */
  public final void unbind() {
    if (this.latestResult != null) {
      ((Context) this.cachedItemPublisher).unbindService((ServiceConnection) this.dataFuturesPublisher);
      this.latestResult = null;
    }
  }
}
