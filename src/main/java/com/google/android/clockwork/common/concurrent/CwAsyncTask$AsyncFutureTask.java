/*
 * Future task that reports the name of the callable it runs, so executors and dumps can label it.
 */
package com.google.android.clockwork.common.concurrent;

import java.util.concurrent.FutureTask;

/**
 * {@link FutureTask} that can be named.
 */
class CwAsyncTask$AsyncFutureTask extends FutureTask implements CwNamed {
  private final CwCallable callable;

  private final CwRunnable runnable;

  public CwAsyncTask$AsyncFutureTask(CwCallable callable) {
    super(callable);
    this.callable = callable;
    this.runnable = null;
  }


  @Override
  public String toString() {
    return (getName().toString() + '@' + Integer.toHexString(System.identityHashCode(this)));
  }

  @Override
  public final CwTaskName getName() {
    // Uses the callable's name when one was given; the only constructor here always supplies a
    // callable.
    return callable != null ? callable.getName() : runnable.getName();
  }
}
