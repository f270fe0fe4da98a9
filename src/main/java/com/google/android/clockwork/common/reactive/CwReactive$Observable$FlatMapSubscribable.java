/*
 * Subscribing here subscribes to the source observable with a callback. That callback turns the
 * source's value into a new observable and forwards that observable's result to the subscriber.
 */
package com.google.android.clockwork.common.reactive;

public final class CwReactive$Observable$FlatMapSubscribable implements CwReactive$Subscribable {
  private final CwReactive$Observable observable;
  private final Functions$Function function;

  @Override
  public void onSubscribe(CwReactive$Subscriber subscriber) {
    observable.subscribe(new CwReactive$Observable$FlatMapSubscriber(function, subscriber));
  }

  public CwReactive$Observable$FlatMapSubscribable(CwReactive$Observable observable, Functions$Function function) {
    this.observable = observable;
    this.function = function;
  }
}
