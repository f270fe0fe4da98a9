package com.google.android.clockwork.common.reactive;

/** Generates asynchronous data to register subscribers to. */
public interface CwReactive$Subscribable {
  /**
   * Observable.subscribe throws if the subscriber is completed a second time.
   */
  void onSubscribe(CwReactive$Subscriber subscriber);
}
