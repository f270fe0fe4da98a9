/*
 * Maps the source value to an observable and subscribes the downstream subscriber to it.
 * Downstream therefore receives the inner observable's result, not the source value.
 */
package com.google.android.clockwork.common.reactive;

final class CwReactive$Observable$FlatMapSubscriber implements CwReactive$Subscriber {
  private final Functions$Function function;
  private final CwReactive$Subscriber subscriber;

  @Override
  public void onComplete(Object obj) {
    ((CwReactive$Observable) function.apply(obj)).subscribe(subscriber);
  }

  CwReactive$Observable$FlatMapSubscriber(Functions$Function function, CwReactive$Subscriber subscriber) {
    this.function = function;
    this.subscriber = subscriber;
  }
}
