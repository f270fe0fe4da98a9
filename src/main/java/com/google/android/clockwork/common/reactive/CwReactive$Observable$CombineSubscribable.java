/*
 * Combines two observables into one. Each subscription gets fresh shared slots and a flag,
 * subscribes one callback to each source, and delivers function(first, second) after both sources
 * have produced a value.
 */
package com.google.android.clockwork.common.reactive;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CwReactive$Observable$CombineSubscribable implements CwReactive$Subscribable {
  private final CwReactive$Observable first;
  private final CwReactive$Observable second;
  private final Functions$BiFunction function;

  @Override
  public void onSubscribe(CwReactive$Subscriber subscriber) {
    // Created per subscription, so separate subscribers never see each other's values; the flag
    // turns true when the first of the two sources completes.
    AtomicBoolean emitted = new AtomicBoolean(false);
    AtomicReference firstValue = new AtomicReference();
    AtomicReference secondValue = new AtomicReference();

    // Second is subscribed before first; if both complete synchronously, the combined result is
    // delivered from inside the first source's callback.
    second.subscribe(
            new CwReactive$Observable$CombineSecondSubscriber(
                    secondValue, emitted, subscriber, function, firstValue
            )
    );
    first.subscribe(
            new CwReactive$Observable$CombineFirstSubscriber(
                    firstValue, emitted, subscriber, function, secondValue
            )
    );
  }

  public CwReactive$Observable$CombineSubscribable(CwReactive$Observable first, CwReactive$Observable second,
                                                   Functions$BiFunction function) {
    this.first = first;
    this.second = second;
    this.function = function;
  }
}
