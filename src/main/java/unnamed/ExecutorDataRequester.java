/*
 * Implements the data-requester API by posting requests onto an Executor.
 * requestUpdateFromProvider and cancelScheduledUpdates wrap the work in a named runnable that is
 * handed this requester, so the caller returns before the work runs. attachBinder instead stores
 * the binder on the delegate synchronously, on the caller's thread.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

import java.util.concurrent.Executor;

/** DataRequester that sends requests via a background Executor. */
public final class ExecutorDataRequester implements DataRequesterApi {

  /**
   * Runnables posted by this class are handed this requester rather than the delegate itself.
   */
  public final DataRequesterApi delegate;
  private final Executor executor;

  public ExecutorDataRequester(DataRequesterApi delegate, Executor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  /**
   * Wraps the runnable with a task name; the executor alone decides which thread runs it and when.
   */
  public final void postNamed(String taskName, Runnable runnable) {
    executor.execute(new NamedRunnable4(taskName, runnable));
  }

  /**
   * This request runs on the caller's thread. It requires the delegate to be a DataRequester;
   * any other delegate fails the cast.
   */
  @Override
  public final void attachBinder(IBinder binder) {
    ((DataRequester) delegate).serviceBinder = binder;
  }

  @Override
  public final void requestUpdateFromProvider(ProviderConfig config, UpdateCallback callback) {
    // The callback goes along with the config into the posted runnable, so it is invoked from
    // executor work rather than on this call.
    postNamed("DataRequester:requestUpdateFromProvider", new MediaTaskRunnable(this, config, callback, 1));
  }

  @Override
  public final void scheduleUpdateWithDelay(ProviderConfig config, int delaySecs) {
    throw null;
  }

  @Override
  public final void sendActivationNotice(ProviderConfig providerConfig) {
    throw null;
  }

  @Override
  public final void sendDeactivationNotice(ProviderConfig providerConfig) {
    throw null;
  }

  @Override
  public final void cancelScheduledUpdates(ProviderConfig config) {
    // Posts the cancellation in the same way, without a callback.
    postNamed("DataRequester:cancelScheduledUpdates", new TaskRunnable4(this, config, 4));
  }

  @Override
  public final void updateFinished(ProviderConfig providerConfig) {
    throw null;
  }
}
