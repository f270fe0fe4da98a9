package com.google.android.clockwork.common.reactive;

/** Used to cancel subscriptions. */
public interface CwReactive$Subscription {
  /**
   * For Observable subscriptions, a later result is released instead of delivered.
   */
  void unsubscribe();
}
