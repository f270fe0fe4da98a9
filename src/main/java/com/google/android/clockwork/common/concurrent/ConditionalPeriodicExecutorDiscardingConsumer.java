package com.google.android.clockwork.common.concurrent;

import com.google.android.clockwork.common.reactive.Functions$Consumer;

/**
 * Singleton class, which consumes {@code Result} objects without handling them in any way.
 */
public final class ConditionalPeriodicExecutorDiscardingConsumer
    implements Functions$Consumer {
  /**
   * Pass this as whenFinished when the outcome does not matter; failures are dropped without
   * logging.
   */
  public static final ConditionalPeriodicExecutorDiscardingConsumer INSTANCE =
      new ConditionalPeriodicExecutorDiscardingConsumer();

  private ConditionalPeriodicExecutorDiscardingConsumer() {}

  @Override
  public final void consume(
      Object paramObject) {}
}
