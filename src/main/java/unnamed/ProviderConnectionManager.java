package unnamed;

import android.os.IBinder;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Manages the connection to the provider service, binding as necessary and completing the
 * callbacks of requests.
 *
 * <p>Actions are queued while the service is not connected and are run on the service proxy, in
 * the order in which they were enqueued, once the connection is available.
 *
 * <b>Thread-safety:</b>
 *
 * <ul>
 *   <li>{@code lock} protects the request queue, the callbacks and the timeouts.
 *   <li>Queued actions are run by a drainer on the {@link Executor} that backs the manager.
 * </ul>
 */
public abstract class ProviderConnectionManager {

  /**
   * Keyed by request ID. Any pending callback keeps the service bound.
   */
  public final SparseArray callbacks = new SparseArray<>();
  /**
   * Timeout runnables keyed by request ID; completeRequest removes them from the handler.
   */
  public final SparseArray timeouts = new SparseArray<>();
  public final Queue pendingActions = new ArrayDeque<>();
  private final ConnectionCallback connectionResultHandler;
  public final ProviderConnection connection;
  private final Executor executor;

  public final Shim handler;
  public final UpdateInterval requestLogger;

  public final Object lock = new Object();
  /**
   * While true, unbindIfIdle keeps the connection even when nothing is pending.
   */
  public boolean unbindDeferred;

  /** Core constructor. */
  public ProviderConnectionManager(
      ProviderConnection connection,
      Shim handler,
      Executor executor,
      UpdateInterval requestLogger) {
    this.connection = connection;
    // One handler is shared by every connect call and drains this manager's queue.
    connectionResultHandler = new ConnectionResultHandler(this);
    this.handler = handler;
    this.executor = executor;
    this.requestLogger = requestLogger;
  }

  /** Complete the callback associated with the given ID and cancel its timeout. */
  public final void completeRequest(int requestId) {
    UpdateCallback callback;

    synchronized (lock) {
      callback = (UpdateCallback) callbacks.get(requestId);
      callbacks.remove(requestId);
      Runnable timeoutRunnable = (Runnable) timeouts.get(requestId);
      if (timeoutRunnable != null) {
        // Removing the runnable keeps the timeout from firing for a request that has already
        // completed.
        handler.removeCallbacks(timeoutRunnable);
        timeouts.remove(requestId);
      }
    }

    // Runs outside the lock, so callback code never holds it. An unknown or already completed ID
    // skips the callback.
    if (callback != null) {
      callback.onComplete();
    }

    unbindIfIdle();
  }

  /** Sends an action to the provider service. */
  public final void enqueueAction(ProviderAction action) {
    synchronized (lock) {
      pendingActions.add(action);
      // When not connected, binding starts and the queue drains from ConnectionResultHandler. When
      // bound but with no proxy yet, the action waits in the queue.
      if (!connection.isConnected()) {
        connection.connect(connectionResultHandler);
      } else if (connection.hasBinder()) {
        drainQueue();
      }
    }
  }

  protected abstract ProviderAction createBindAction(int token, int async_id, IBinder callback);

  protected abstract ProviderAction createUpdateAction(int token, int async_id, IBinder callback);

  protected abstract ProviderAction createRemoveAction(int token);

  protected abstract ProviderAction createFetchAction(int token);

  protected abstract ProviderAction createCallbackAction(int token, IBinder callback);

  /** Drains the queue until all the actions are executed or the connection is gone. */
  public final void drainQueue() {
    // Each call posts a new drainer. Drainers take the lock per action, so several can share the
    // queue.
    executor.execute(new QueueDrainer(this));
  }

  public final void unbindIfIdle() {
    synchronized (lock) {
      // Stays bound while any action or callback is pending.
      if (pendingActions.isEmpty() && callbacks.size() == 0 && !unbindDeferred) {
        LogUtil.debugLoggable("ProviderConnMgr", "Unbinding from service");
        connection.disconnect();
      }
    }
  }
}
