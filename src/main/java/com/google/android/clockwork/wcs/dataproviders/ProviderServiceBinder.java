/*
 * Manages the lifecycle of one bound provider service. bind starts an auto-created binding and
 * arms a connection timeout. The inner connection object then fills in or clears providerService,
 * and unbind tears everything down. Every access to serviceConnection and providerService happens
 * under lock, which is shared with the connection callbacks and the timeout runnable. Subclasses
 * supply the intent action, the binder-to-provider conversion, the counters and the timeout
 * length. A non-null serviceConnection means bound, and a non-null providerService means
 * connected.
 */
package com.google.android.clockwork.wcs.dataproviders;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.common.base.Preconditions;

/**
 * Utility class that encapsulates common data provider service lifecycle patterns.
 */
public abstract class ProviderServiceBinder implements ServiceBinder {
  private final ComponentName providerComponent;
  private final DefaultMinimalHandler timeoutHandler;
  private final Context context;
  public final CwEventLogger cwEventLogger;
  public final Object lock = new Object();

  public ServiceConnection serviceConnection;
  /**
   * Non-null only while connected; null while bound but still waiting, and after a disconnect or
   * unbind.
   */
  public Object providerService;

  public ProviderServiceBinder(
      Context context,
      ComponentName providerComponent,
      DefaultMinimalHandler timeoutHandler,
      CwEventLogger cwEventLogger) {
    this.context = context;
    this.providerComponent = Preconditions.checkNotNull(providerComponent);
    this.timeoutHandler = Preconditions.checkNotNull(timeoutHandler);
    this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
  }

  protected abstract String getBindIntentAction();

  protected abstract Object getProviderFromBinder(IBinder binder);

  protected abstract Counter getConnectCounter();

  protected abstract Counter getDisconnectCounter();

  protected abstract Counter getConnectionTimeoutCounter();

  protected abstract long getConnectionTimeoutMs();

  @Override
  public final void bind(ServiceBinder$OnConnectedCallback callback) {
    synchronized (lock) {
      // A repeated bind while a connection exists is ignored, and its callback is never called.
      if (serviceConnection != null) {
        return;
      }
      serviceConnection = new ProviderServiceBinder$ProviderServiceConnection(this, callback);
      Intent intent = new Intent(getBindIntentAction());
      intent.setComponent(providerComponent);
      try {
        // When bindService returns false, the connection is still passed to unbindService. It is
        // then cleared so a later bind can retry, and the caller learns of the failure through
        // onConnectionFailed.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
          LogUtil.logW(
              "ProviderServiceBinder",
              "Could not bind to provider " + providerComponent.flattenToShortString());
          context.unbindService(serviceConnection);
          serviceConnection = null;
          callback.onConnectionFailed(
              new IllegalArgumentException(
                  "Could not bind to provider " + providerComponent.flattenToShortString()));
        }
      } catch (SecurityException e) {
        LogUtil.logW(
            "ProviderServiceBinder",
            e,
            "Security exception binding to provider " + providerComponent.flattenToShortString());
        serviceConnection = null;
        callback.onConnectionFailed(e);
      }
      // The timeout is armed only when binding did not fail. It unbinds if onServiceConnected has
      // not arrived within getConnectionTimeoutMs.
      if (serviceConnection != null) {
        startConnectionTimeout();
      }
    }
  }

  @Override
  public final boolean doProviderAction(ProviderAction action) {
    Object providerService;
    // Only the reference is read under the lock. The action runs outside it, so a slow provider
    // call does not block bind, unbind or the connection callbacks.
    synchronized (lock) {
      providerService = this.providerService;
      if (providerService == null) {
        return false;
      }
    }
    try {
      action.doWithProvider(providerService);
      return true;
    } catch (RemoteException e) {
      LogUtil.logD(
          "ProviderServiceBinder", e, "Remote exception performing action on provider");
      return false;
    }
  }

  @Override
  public final void unbind() {
    synchronized (lock) {
      if (serviceConnection == null) {
        return;
      }
      // Clearing both fields and cancelling the timeout returns the binder to its unbound state,
      // after which bind works again.
      context.unbindService(serviceConnection);
      providerService = null;
      serviceConnection = null;
      removeConnectionTimeout();
    }
  }

  @Override
  public final boolean isBound() {
    synchronized (lock) {
      return serviceConnection != null;
    }
  }

  @Override
  public final boolean isConnected() {
    synchronized (lock) {
      return providerService != null;
    }
  }

  // Unbinds when the provider is still not connected once the timeout has passed.
  private final Runnable connectionTimeoutRunnable =
      () -> {
        // The state is checked again under the lock, so a connect that arrived first, or an
        // earlier unbind, makes this run do nothing.
        synchronized (lock) {
          if (serviceConnection != null && providerService == null) {
            LogUtil.logW(
                "ProviderServiceBinder",
                "Provider did not connect, unbinding: " + ProviderServiceBinder.this.providerComponent);
            ProviderServiceBinder.this.cwEventLogger.incrementCounter(getConnectionTimeoutCounter());
            // unbind takes the same lock again; Java monitors are reentrant, so this does not
            // block.
            unbind();
          }
        }
      };

  public final void startConnectionTimeout() {
    // Both methods pass the same runnable instance, so removeConnectionTimeout can find and cancel
    // this post.
    timeoutHandler.postDelayed(connectionTimeoutRunnable, getConnectionTimeoutMs());
  }

  public final void removeConnectionTimeout() {
    timeoutHandler.removeCallbacks(connectionTimeoutRunnable);
  }
}
