/*
 * Implements the platform connection callbacks for a ServiceBinder, keeping its shared
 * providerService field current under the binder's lock. On connect it converts the binder to the
 * provider interface, asks the connection manager to run its background actions, counts the
 * connect and cancels the connection timeout. On disconnect it clears the provider, counts it and
 * re-arms the timeout.
 */
package com.google.android.clockwork.home.dataproviders;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the remote data provider.
 */
final class ProviderServiceBinder$ProviderServiceConnection implements ServiceConnection {
  private final ServiceBinder outerBinder;
  private final ServiceBinder$OnConnectedCallback callback;

  ProviderServiceBinder$ProviderServiceConnection(
      ServiceBinder serviceBinder,
      ServiceBinder$OnConnectedCallback callback) {
    this.outerBinder = serviceBinder;
    this.callback = callback;
  }

  @Override
  public final void onServiceConnected(ComponentName className, IBinder binder) {
    synchronized (outerBinder.lock) {
      outerBinder.providerService = outerBinder.getProviderFromBinder(binder);
      // Runs after providerService is assigned, so isConnected and doProviderAction already report
      // the provider as connected.
      callback.connectionManager.doActionsInBackground();
      outerBinder.cwEventLogger.incrementCounter(outerBinder.getConnectCounter());
      outerBinder.removeConnectionTimeout();
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName className) {
    synchronized (outerBinder.lock) {
      outerBinder.providerService = null;
      outerBinder.cwEventLogger.incrementCounter(outerBinder.getDisconnectCounter());
      // If the provider returns before the delay, onServiceConnected cancels this timeout;
      // otherwise the runnable unbinds, since it is still bound with no provider.
      outerBinder.startConnectionTimeout();
    }
  }

  /**
   * Called when the binding has died; drops the binding held by this app.
   * @param componentName Name of the component to unbind from.
   */
  @Override
  public final void onBindingDied(ComponentName componentName) {
    outerBinder.unbind();
  }
}
