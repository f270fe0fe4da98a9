/*
 * Runs at most one update at a time: startUpdate takes a fresh future from the provider, records
 * it as pending, posts a 15 second timeout on the main looper and attaches a DispatchCallback of
 * kind 0. Success, failure or the timeout all lead to cancelUpdate, which removes the timeout,
 * cancels an unfinished future and clears the pending slot.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class JoviUpdater {

  public JoviUpdater(Executor executor, String name, Provider futureSupplier) {
    this.executor = executor;
    this.name = name;
    this.futureSupplier = futureSupplier;
  }

  public final ListenableFuture startUpdate() {
    // While an update is pending, the caller gets a failed future with UpdateInProgressException
    // and no new future is requested.
    if (pendingUpdate != null) {
      return CommonUtils.immediateFailedFuture(new UpdateInProgressException(String.valueOf(name).concat(" update in progress")));
    }

    ListenableFuture userFuture = (ListenableFuture)futureSupplier.get();
    pendingUpdate = userFuture;
    // If the future has not finished after 15 seconds, timeoutTask runs cancelUpdate.
    handler.postDelayed(timeoutTask, updateTimeoutMs);
    LogUtil.debugLoggableFormat("JoviUpdater", "%s update started", name);
    CommonUtils.addCallback(userFuture, new DispatchCallback(this, 0), executor);
    return userFuture;
  }

  /** Starts an update; while one is pending the call starts nothing. */
  public final void update() {
    startUpdate();
  }

  public final void cancelUpdate() {
    handler.removeCallbacks(timeoutTask);
    // A finished future is left alone; an unfinished one is cancelled with interruption allowed.
    if ((pendingUpdate != null) && (!pendingUpdate.isDone())) {
      pendingUpdate.cancel(true);
    }
    pendingUpdate = null;
  }

  /**
   * A kind 0 DispatchRunnable3, whose run calls cancelUpdate on this updater.
   */
  private final Runnable timeoutTask = new DispatchRunnable3(this, 0);
  public final String name;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Executor executor;
  private ListenableFuture pendingUpdate;
  private final Provider futureSupplier;
  private static final long updateTimeoutMs = TimeUnit.SECONDS.toMillis(15L);
}
