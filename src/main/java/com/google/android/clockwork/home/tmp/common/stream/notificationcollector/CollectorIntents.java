/*
 * Turns collector requests into Intents and passes each one to the consumer given at construction,
 * which must be non-null. disableEffects builds a disable-notification-effects action carrying the
 * value in an "effects" int extra.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

import android.content.Intent;

import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.common.base.Preconditions;

/**
 * Creates intents for the collector.
 */
public final class CollectorIntents {
  public final Functions$Consumer intentConsumer;

  public CollectorIntents(Functions$Consumer consumer) {
    Preconditions.checkNotNull(consumer);
    this.intentConsumer = consumer;
  }

  public final void disableEffects(int effects) {
    this.intentConsumer.consume(new Intent("com.google.android.clockwork.stream.action.DISABLE_NOTIFICATION_EFFECTS")
        .putExtra("effects", effects));
  }
}
