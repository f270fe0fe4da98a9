package com.google.android.clockwork.common.concurrent;

import android.os.Handler;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Executor that runs its tasks on the thread of a Handler (for the executors' UI executor, the
 * main looper). The looper outlives the executor, so it cannot be shut down.
 */
final class UiThreadExecutor extends AbstractExecutorService {
  private final Handler handler;

  UiThreadExecutor(Handler handler) {
    this.handler = Preconditions.checkNotNull(handler);
  }

  @Override
  public void execute(Runnable runnable) {
    handler.post(runnable);
  }

  @Override
  public void shutdown() {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<Runnable> shutdownNow() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isShutdown() {
    return false;
  }

  @Override
  public boolean isTerminated() {
    return false;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }
}
