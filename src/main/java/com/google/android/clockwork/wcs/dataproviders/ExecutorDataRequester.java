/*
 * Wraps another DataRequester so that most calls are handed to an Executor instead of running on
 * the caller's thread. Each method captures its arguments in a lambda and passes it to execute,
 * which names the task after the operation. The caller returns at once, and when and in what order
 * the work runs depends on the executor. setManagerBinder is the exception: it writes the binder
 * into the wrapped BaseDataRequester directly, so the binder is already set before any queued task
 * that reads it.
 */
package com.google.android.clockwork.wcs.dataproviders;

import android.os.IBinder;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

import java.util.concurrent.Executor;

/**
 * A {@link DataRequester} that executes the actions on an {@link Executor}.
 */
public final class ExecutorDataRequester implements DataRequester {

  /**
   * Public so the notice and schedule runnables can reach the inner requester and its connection
   * managers directly.
   */
  public final DataRequester requester;
  private final Executor executor;

  public ExecutorDataRequester(DataRequester requester, Executor executor) {
    this.requester = requester;
    this.executor = executor;
  }

  @Override
  public void setManagerBinder(IBinder managerBinder) {
    ((BaseDataRequester) requester).managerBinder = managerBinder;
  }

  @Override
  public void cleanUp() {
    execute("DataRequester:cleanUp", () -> requester.cleanUp());
  }

  @Override
  public void scheduleNextUpdate(ProviderConfig config) {
    execute("DataRequester:scheduleNextUpdate", () -> requester.scheduleNextUpdate(config));
  }

  /** Always fails with a NullPointerException. */
  @Override
  public void scheduleUpdateJob(ProviderConfig config, int delayInSecs) {
    throw null;
  }

  @Override
  public void cancelScheduledUpdates(ProviderConfig config) {
    execute(
        "DataRequester:cancelScheduledUpdates", () -> requester.cancelScheduledUpdates(config));
  }

  @Override
  public void requestUpdateFromProvider(
      ProviderConfig config,
      ProviderConnectionManager$OnUpdateEndedCallback onUpdateEndedCallback) {
    execute(
        "DataRequester:requestUpdateFromProvider",
        () -> requester.requestUpdateFromProvider(config, onUpdateEndedCallback));
  }

  @Override
  public void scheduleImmediateUpdateWithForegroundImportance(
      ProviderConfig config) {
    execute("DataRequester:scheduleImmediateUpdateWithForegroundImportance",
        () -> requester.scheduleImmediateUpdateWithForegroundImportance(config));
  }

  @Override
  public void sendActivationNotice(ProviderConfig config) {
    execute("DataRequester:sendActivationNotice", () -> requester.sendActivationNotice(config));
  }

  @Override
  public void sendDeactivationNotice(ProviderConfig config) {
    execute("DataRequester:sendDeactivationNotice", () -> requester.sendDeactivationNotice(config));
  }

  @Override
  public void updateFinished(ProviderConfig config) {
    execute("DataRequester:updateFinished", () -> requester.updateFinished(config));
  }

  /**
   * The AbstractCwRunnable carries the given name, for example "DataRequester:cleanUp", and its
   * run simply delegates to the lambda.
   */
  public final void execute(String name, Runnable runnable) {
    executor.execute(
        new AbstractCwRunnable(name) {
          @Override
          public void run() {
            runnable.run();
          }
        });
  }
}
