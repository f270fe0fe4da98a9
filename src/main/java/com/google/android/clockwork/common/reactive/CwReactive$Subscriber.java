package com.google.android.clockwork.common.reactive;

/** A data consumer of an asynchronously-generated data. */
public interface CwReactive$Subscriber<T> {
  /**
   * Called at most once per subscription made through Observable.subscribe.
   */
  void onComplete(T obj);
}
