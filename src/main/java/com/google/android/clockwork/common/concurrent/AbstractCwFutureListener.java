/*
 * Base for named listeners that run once their future has completed. run() reads the future's
 * outcome and sends it to exactly one of onSuccess or onFailure.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Future;

/**
 * Abstract class for listeners that can be logged during execution.
 */
public abstract class AbstractCwFutureListener<V> implements CwNamed, Runnable {
  private final CwTaskName name;

  private final Future<? extends V> future;

  public AbstractCwFutureListener(String name, Future<? extends V> future) {
    this.name = new CwTaskName(name);
    this.future = future;
  }

  @Override
  public void run() {
    V value;

    try {
      // A failed check throws IllegalStateException, which the catch below also catches, so
      // calling run too early reaches onFailure rather than the caller.
      Preconditions.checkState(future.isDone(), "Listener called before future was done.");
      value = Futures.getUnchecked(future);
    } catch(RuntimeException | Error ex) {
      onFailure(ex);
      return;
    }
    // Sits outside the try, so an exception thrown by onSuccess propagates instead of being routed
    // to onFailure.
    onSuccess(value);
  }

  @Override
  public final CwTaskName getName() {
    return name;
  }

  public abstract void onSuccess(V result);
  public abstract void onFailure(Throwable t);
}
