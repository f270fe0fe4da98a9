package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;

/** Wrapper for Callable so that it can be used as CwCallable. */
public final class WrappedCwCallable extends AbstractCwCallable {
  private final Callable callable;

  public WrappedCwCallable(String tag, Callable callable) {
    super(tag);
    // A null callable is rejected at construction, not at the first call.
    this.callable = Preconditions.checkNotNull(callable);
  }

  @Override
  public final Object call() throws Exception {
    return callable.call();
  }
}
