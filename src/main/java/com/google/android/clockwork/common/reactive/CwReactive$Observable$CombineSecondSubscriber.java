/*
 * Handles the second source's value in a two-value combine, mirroring the first-source callback.
 * It stores the value in the shared slot and emits the combined result only if the first source's
 * callback already ran.
 */
package com.google.android.clockwork.common.reactive;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final class CwReactive$Observable$CombineSecondSubscriber implements CwReactive$Subscriber {
  private final AtomicReference secondValue;
  private final AtomicBoolean emitted;
  private final CwReactive$Subscriber subscriber;
  private final Functions$BiFunction function;
  private final AtomicReference firstValue;

  @Override
  public void onComplete(Object newValue) {
    secondValue.set(newValue);
    if (emitted.getAndSet(true)) {
      // Arguments keep (first, second) order no matter which source finishes last: a late second
      // value still calls apply(firstValue, newValue).
      subscriber.onComplete(function.apply(firstValue.get(), newValue));
    }
  }

  CwReactive$Observable$CombineSecondSubscriber(AtomicReference secondValue, AtomicBoolean emitted,
                          CwReactive$Subscriber subscriber, Functions$BiFunction function,
                          AtomicReference firstValue) {
    this.secondValue = secondValue;
    this.emitted = emitted;
    this.subscriber = subscriber;
    this.function = function;
    this.firstValue = firstValue;
  }
}
