/*
 * Handles the first source's value in a two-value combine. It stores the value in the slot it
 * shares with the second source's callback, then emits the combined result only if that callback
 * has already run.
 */
package com.google.android.clockwork.common.reactive;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final class CwReactive$Observable$CombineFirstSubscriber implements CwReactive$Subscriber {
  private final AtomicReference firstValue;
  private final AtomicBoolean emitted;
  private final CwReactive$Subscriber subscriber;
  private final Functions$BiFunction function;
  private final AtomicReference secondValue;

  @Override
  public void onComplete(Object newValue) {
    firstValue.set(newValue);
    // getAndSet returns the old flag, so whichever callback runs second sees true and emits, while
    // the one that runs first only stores its value.
    if (emitted.getAndSet(true)) {
      subscriber.onComplete(function.apply(newValue, secondValue.get()));
    }
  }

  CwReactive$Observable$CombineFirstSubscriber(AtomicReference firstValue, AtomicBoolean emitted,
                         CwReactive$Subscriber subscriber, Functions$BiFunction function,
                         AtomicReference secondValue) {
    this.firstValue = firstValue;
    this.emitted = emitted;
    this.subscriber = subscriber;
    this.function = function;
    this.secondValue = secondValue;
  }
}
