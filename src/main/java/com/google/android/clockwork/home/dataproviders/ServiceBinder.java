package com.google.android.clockwork.home.dataproviders;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.MinimalHandler;

import com.google.common.base.Preconditions;

/**
 * A class that serves as a typed base for utilities binding to an external service provider.
 */
public abstract class ServiceBinder {

  public final Context context;
  public final ComponentName providerComponent;
  public final CwEventLogger cwEventLogger;

  /**
   * Guards serviceConnection and providerService. ProviderServiceBinder$ProviderServiceConnection
   * locks it too, so binding state and its callbacks never interleave.
   */
  public final Object lock = new Object();

  /**
   * Guarded by {@link #lock}.
   */
  public ServiceConnection serviceConnection;

  /**
   * Non-null only between onServiceConnected and a disconnect or unbind. Read and written under
   * lock like serviceConnection.
   */
  public Object providerService;

  private final MinimalHandler timeoutHandler;
  private final Runnable connectionTimeoutRunnable;

  public ServiceBinder(Context context, ComponentName providerComponent,
      MinimalHandler timeoutHandler, CwEventLogger cwEventLogger) {
    this.context = (Context) Preconditions.checkNotNull(context);
    this.providerComponent = (ComponentName) Preconditions.checkNotNull(providerComponent);
    this.timeoutHandler = (MinimalHandler) Preconditions.checkNotNull(timeoutHandler);
    this.cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);

    this.connectionTimeoutRunnable = new Runnable() {
      @Override
      public void run() {
        synchronized (lock) {
          // Acts only when still bound but never connected. If the provider connected or unbind
          // already ran, the posted runnable does nothing.
          if (serviceConnection != null && providerService == null) {
            Log.w("ProviderServiceBinder",
                new StringBuilder(37 + String.valueOf(providerComponent).length())
                    .append("Provider did not connect, unbinding: ")
                    .append(providerComponent)
                    .toString());
            cwEventLogger.incrementCounter(getConnectionTimeoutCounter());
            // Runs while holding lock. unbind locks it again, which Java allows because monitors
            // are reentrant.
            unbind();
          }
        }
      }
    };
  }

  final void startConnectionTimeout() {
    timeoutHandler.postDelayed(connectionTimeoutRunnable, getConnectionTimeoutMs());
  }

  final void removeConnectionTimeout() {
    timeoutHandler.removeCallbacks(connectionTimeoutRunnable);
  }

  /**
   * Called when the provider service connects. Converts the binder association
   * to the binder interface that the provider exposes.
   * @param binder The binder associated with the service connection.
   * @return The provider interface in converted form.
   */
  public abstract Object getProviderFromBinder(IBinder binder);

  /**
   * Action to be used when launching the remote provider service.
   * @return The action to be performed when launching the remote provider.
   */
  public abstract String getBindIntentAction();

  /**
   * Counter to increment upon successful connect.
   */
  public abstract Counter getConnectCounter();

  /**
   * Counter to increment upon provider disconnect.
   */
  public abstract Counter getDisconnectCounter();

  /**
   * Counter to increment when provider fails to connect in time.
   */
  public abstract Counter getConnectionTimeoutCounter();

  /**
   * How long to wait until a connection should be fully established.
   */
  public abstract long getConnectionTimeoutMs();

  /**
   * Unbinds from the remote provider, if bound.
   */
  public final void unbind() {
    synchronized (lock) {
      // When not bound this is a no-op, so repeated calls do nothing extra.
      if (this.serviceConnection != null) {
        this.context.unbindService(serviceConnection);
        this.providerService = null;
        this.serviceConnection = null;
        // Removing the pending timeout stops a stale runnable from firing after a later rebind and
        // unbinding the new connection early.
        this.removeConnectionTimeout();
      }
    }
  }

  /**
   * @return {@code true} iff we are currently bound to the remote provider.
   */
  public final boolean isBound() {
    synchronized (lock) {
      return serviceConnection != null;
    }
  }

  /**
   * @return {@code true} iff we are currently connected to the remote provider.
   */
  public final boolean isConnected() {
    synchronized (lock) {
      return providerService != null;
    }
  }

  /**
   * Performs the specified task on the delegated provider, iff the provider is active.
   *
   * @param action The action to be performed.
   * @return {@code false} if the provider is not connected or on a RemoteException. Returns
   * {@code true} if the task was performed on a connected client.
   */
  public final boolean doProviderAction(ProviderAction action) {
    Object serviceSnapshot;
    synchronized (lock) {
      // Returns before calling the action, so action never sees a null provider.
      if (providerService == null) {
        return false;
      }
      // Make a local snapshot of providerService.
      serviceSnapshot = providerService;
    }

    // The action runs outside lock, so a slow remote call does not block connection callbacks. It
    // uses the snapshot even if a disconnect clears providerService meanwhile.
    try {
      action.doWithProvider(serviceSnapshot);
      return true;
    } catch (RemoteException re) {
      // Only RemoteException is caught. Any other exception from the action propagates to the
      // caller.
      if (Log.isLoggable("ProviderServiceBinder", Log.DEBUG)) {
        Log.d("ProviderServiceBinder", "Remote exception performing action on provider", re);
      }
      return false;
    }
  }
}
