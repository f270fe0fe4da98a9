package com.google.android.clockwork.common.reactive;

import com.google.android.clockwork.common.database.Releaseable;

public final class CwReactive {
  /**
   * Shared no-op subscription for callers that have nothing to cancel.
   */
  public static final CwReactive$Subscription EMPTY_SUBSCRIPTION =
      new CwReactive$Subscription() {
        @Override
        public void unsubscribe() {}
      };

  /** A subscription whose first unsubscribe runs the given action; later ones do nothing. */
  public static CwReactive$Subscription doOnceOnUnsubscribe(final Runnable action) {
    final java.util.concurrent.atomic.AtomicBoolean done =
        new java.util.concurrent.atomic.AtomicBoolean();
    return new CwReactive$Subscription() {
      @Override
      public void unsubscribe() {
        if (done.compareAndSet(false, true)) {
          action.run();
        }
      }
    };
  }

  /**
   * Utility method to dispatch a Result to a Subscriber, releasing the result if the subscriber is
   * null.
   */
  static void dispatchResult(CwReactive$Subscriber subscriber, Object result) {
    // A null subscriber means the subscription was cancelled, so the result is released here
    // rather than delivered.
    if (subscriber == null) {
      releaseIfPossible(result);
    } else {
      subscriber.onComplete(result);
    }
  }

  /** Releases the object, or the releaseables nested in it if it is a Result. */
  private static void releaseIfPossible(Object result) {
    // For a Result, recursion goes through the first consumer only; the second consumer ignores
    // its value.
    if (result instanceof Releaseable) {
      ((Releaseable) result).release();
    } else if (result instanceof Result) {
      ((Result) result).consumeResult(CwReactive::releaseIfPossible, result1 -> {});
    }
  }
}
