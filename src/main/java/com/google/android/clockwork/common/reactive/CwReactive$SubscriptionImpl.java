package com.google.android.clockwork.common.reactive;

import java.util.concurrent.atomic.AtomicBoolean;

/** Manages interactions between a {@code Subscriber} and a {@code Subscription}. */
final class CwReactive$SubscriptionImpl implements CwReactive$Subscription {
  /** Prevents multiple results from being sent. Used by the Observable. */
  public final AtomicBoolean alreadySawAResult = new AtomicBoolean();

  /** Set to null if unsubscribed. */
  public volatile CwReactive$Subscriber subscriber;

  CwReactive$SubscriptionImpl(CwReactive$Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void unsubscribe() {
    // The producer keeps running; a result arriving afterwards goes to dispatchResult with a null
    // subscriber and is released.
    subscriber = null;
  }
}
