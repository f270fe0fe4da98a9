/*
 * Turns a future's outcome into a Result for a consumer. A success value is wrapped as it is,
 * while any Throwable is wrapped in a new Exception, so a failure Result always carries an
 * Exception.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.common.reactive.Result;

import java.util.concurrent.Future;

/**
 * Passes the outcome of a future to a consumer as a {@link Result}.
 */
public final class ProducingCwFutureListener extends AbstractCwFutureListener {

  private final Functions$Consumer resultConsumer;

  public ProducingCwFutureListener(Future future, Functions$Consumer resultConsumer) {
    // The fixed name is passed to the base listener along with the watched future.
    super("ConditionalPeriodicExecutorListener", future);
    this.resultConsumer = resultConsumer;
  }

  @Override
  public final void onFailure(Throwable thrown) {
    resultConsumer.consume(Result.failure(new Exception(thrown)));
  }

  @Override
  public final void onSuccess(Object result) {
    resultConsumer.consume(Result.success(result));
  }
}
