// Stand-in for the internal wear IPC client library's ExecutionTracker (not served by any registry).
package com.google.android.libraries.wear.ipc.client.internal;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.util.HashSet;
import java.util.Set;

/** Follows the futures of operations sent over one connection, to fail them if it drops. */
public final class ExecutionTracker {
  private final Set<SettableFuture<?>> futures = new HashSet<>();

  public synchronized void track(SettableFuture<?> future) {
    futures.add(future);
    future.addListener(() -> untrack(future), MoreExecutors.directExecutor());
  }

  private synchronized void untrack(SettableFuture<?> future) {
    futures.remove(future);
  }

  /** Fails every future still pending. */
  public void cancelPendingFutures(Throwable throwable) {
    Set<SettableFuture<?>> pending;
    synchronized (this) {
      pending = new HashSet<>(futures);
      futures.clear();
    }
    for (SettableFuture<?> future : pending) {
      future.setException(throwable);
    }
  }
}
