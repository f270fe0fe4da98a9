package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import com.google.common.base.Preconditions;

/** Manages the connection to an Android Service. */
public abstract class ProviderServiceBinder implements ProviderConnection {

  private final ComponentName componentName;
  private final Context context;

  public final SyncManager backoff;
  private final Shim handler;
  private final Runnable timeoutRunnable;

  // Thread-safety: lock is used to synchronize access to the following data.
  public final Object lock = new Object();

  /**
   * Non-null from the start of connect until disconnect. isConnected reports this field, not
   * whether a proxy exists.
   */
  public ServiceConnection connection;
  /**
   * Service proxy. It is non-null only between onServiceConnected and the next disconnection or
   * disconnect.
   */
  public Object binder;

  /**
   * Creates a binder for the provided {@code provider} component.
   */
  public ProviderServiceBinder(
      Context context, ComponentName provider, Shim handler, SyncManager backoff) {
    this.context = Preconditions.checkNotNull(context);
    componentName = Preconditions.checkNotNull(provider);
    this.handler = Preconditions.checkNotNull(handler);
    this.backoff = Preconditions.checkNotNull(backoff);
    // Posted after binding starts and after a disconnection; it is removed once the service
    // connects or disconnect runs.
    timeoutRunnable = new TaskRunnable4(this, provider, 6);
  }

  @Override
  public final void connect(ConnectionCallback connectionCallback) {
    // Calls made while a binding exists do nothing, so only the first caller's callback is ever
    // notified.
    synchronized (lock) {
      // Connect if not already connected.
      if (this.connection == null) {
        // Created before bindService, because the same instance must later be passed to
        // unbindService.
        this.connection = new ProviderServiceConnection(this, connectionCallback);
        Intent i = new Intent(getServiceAction());
        i.setComponent(componentName);

        boolean bound = false;
        try {
          bound = context.bindService(i, connection, Context.BIND_AUTO_CREATE);
          if (!bound) {
            LogUtil.warn(
                "ProviderServiceBinder",
                "Could not bind to provider " + componentName.flattenToShortString());
            // Cleared before onError, so isConnected is false and a later connect tries to bind
            // again.
            context.unbindService(connection);
            connection = null;
            connectionCallback.onError(new IllegalArgumentException(
                "Could not bind to provider " + componentName.flattenToShortString()));
          }
        } catch (SecurityException e) {
          LogUtil.warnWithThrowable(
              "ProviderServiceBinder",
              e,
              "Security exception binding to provider " + componentName.flattenToShortString());
          connection = null;
          connectionCallback.onError(e);
        }

        // bindService succeeded.
        if (connection != null) {
          // Schedule a runnable to check whether the connection was made in a timely fashion.
          scheduleTimeout();
        }
      }
    }
  }

  @Override
  public final void disconnect() {
    synchronized (lock) {
      if (connection == null) {
        // No-op if already disconnected.
        return;
      }

      // Must be the same ServiceConnection instance that was passed to bindService.
      context.unbindService(connection);
      binder = null;
      connection = null;

      // If a timeout was scheduled, cancel it now.
      cancelTimeout();
    }
  }

  @Override
  public final boolean isConnected() {
    synchronized (lock) {
      return connection != null;
    }
  }

  @Override
  public final boolean performAction(ProviderAction action) {
    Object binder;
    synchronized (lock) {
      // Commit to using current service proxy.
      binder = this.binder;
      // Return immediately if there is no service proxy.
      if (binder == null) {
        return false;
      }
    }
    // The remote call runs outside the lock, so a slow provider does not block connection
    // callbacks or disconnect.
    try {
      action.applyTo(binder);
      return true;
    } catch (RemoteException e) {
      // The failure is reported as false, and QueueDrainer then keeps the action queued.
      LogUtil.debugLoggableWithThrowable(
          "ProviderServiceBinder", e, "Remote exception performing action on provider");
      return false;
    }
  }

  @Override
  public final boolean hasBinder() {
    synchronized (lock) {
      return binder != null;
    }
  }

  /** Return the intent action for binding to the provider service. */
  protected abstract String getServiceAction();

  /** Get a proxy object from a service binder. C.f., StubInterface.asInterface(). */
  protected abstract Object asInterface(IBinder binder);

  /** Create a WearEventCode to identify bind tasks for this provider. */
  protected abstract WearEventCode createBindTask();

  /** Create a WearEventCode to identify unbind tasks for this provider. */
  protected abstract WearEventCode createUnbindTask();

  /** Create a WearEventCode to identify action tasks for this provider. */
  protected abstract WearEventCode createActionTask();

  /** Get the delay after which the timeout runnable runs. */
  protected abstract long getTimeoutMillis();

  /** Cancels the scheduled timeout runnable. */
  public final void cancelTimeout() {
    handler.removeCallbacks(timeoutRunnable);
  }

  /** Schedules the timeout runnable. */
  public final void scheduleTimeout() {
    handler.postDelayed(timeoutRunnable, getTimeoutMillis());
  }
}
