/*
 * Wraps another DataRequester so that every call except setManagerBinder is handed to an Executor
 * instead of running on the caller's thread. Each delegating method captures its arguments in a
 * lambda and passes it to execute, which wraps it in a named AbstractCwRunnable. Any ordering or
 * threading between calls is whatever the supplied executor provides.
 */
package com.google.android.clockwork.home.dataproviders;

import android.os.IBinder;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

import java.util.concurrent.Executor;

/** Executes DataRequester actions on an Executor. */
public final class ExecutorDataRequester implements DataRequester {
  private final Executor executor;
  public final DataRequester requester;

  public ExecutorDataRequester(DataRequester requester, Executor executor) {
    this.requester = requester;
    this.executor = executor;
  }

  @Override
  public final void setManagerBinder(IBinder binder) {
    // Runs directly on the calling thread, so the wrapped requester has the binder before this
    // returns; the queued calls below may return before the wrapped requester has acted.
    requester.setManagerBinder(binder);
  }

  @Override
  public final void requestUpdateFromProvider(ProviderConfig config,
      ProviderConnectionManager.OnUpdateEndedCallback callback) {
    // The callback is passed through unchanged, so any completion notice comes from the wrapped
    // requester on the executor's thread, not from this class.
    execute("DataRequester:requestUpdateFromProvider",
        () -> requester.requestUpdateFromProvider(config, callback));
  }

  @Override
  public final void sendActivationNotice(ProviderConfig config) {
    execute("DataRequester:sendActivationNotice", () -> requester.sendActivationNotice(config));
  }

  @Override
  public final void sendDeactivationNotice(ProviderConfig config) {
    execute("DataRequester:sendDeactivationNotice", () -> requester.sendDeactivationNotice(config));
  }

  @Override
  public final void sendFocusNotice(ProviderConfig config) {
    execute("DataRequester:sendFocusNotice", () -> requester.sendFocusNotice(config));
  }

  @Override
  public final void sendBlurNotice(ProviderConfig config) {
    execute("DataRequester:sendBlurNotice", () -> requester.sendBlurNotice(config));
  }

  @Override
  public final void scheduleNextUpdate(ProviderConfig config) {
    execute("DataRequester:scheduleNextUpdate", () -> requester.scheduleNextUpdate(config));
  }

  @Override
  public final void scheduleImmediateUpdate(ProviderConfig config) {
    execute("DataRequester:scheduleImmediateUpdate", () -> requester.scheduleImmediateUpdate(config));
  }

  @Override
  public final void scheduleUpdateJob(ProviderConfig config, int delayMs) {
    // delayMs is captured by value when the call is queued, not when it runs.
    execute("DataRequester:scheduleUpdateJob", () -> requester.scheduleUpdateJob(config, delayMs));
  }

  @Override
  public final void updateFinished(ProviderConfig config) {
    execute("DataRequester:updateFinished", () -> requester.updateFinished(config));
  }

  @Override
  public final void cancelScheduledUpdates(ProviderConfig config) {
    execute("DataRequester:cancelScheduledUpdates", () -> requester.cancelScheduledUpdates(config));
  }

  @Override
  public final void cleanUp() {
    execute("DataRequester:cleanUp", () -> requester.cleanUp());
  }

  /**
   * The name only labels the AbstractCwRunnable; the wrapped runnable runs unmodified inside its
   * run(). If the executor rejects the task, Executor.execute may throw RejectedExecutionException
   * back to the public caller.
   */
  private final void execute(String name, Runnable runnable) {
        executor.execute(new AbstractCwRunnable(name) {
            @Override
            public final void run() {
                runnable.run();
            }
        });
    }
}
