/*
 * Relays Android service-connection events into the owning ProviderServiceBinder's shared fields,
 * always under the owner's lock. On connect it stores the provider, notifies the callback, counts
 * the connection and cancels the connection timeout. On disconnect it clears the provider, counts
 * it and restarts the timeout, so a reconnect that does not arrive in time leads to unbinding. A
 * dead binding unbinds at once.
 */
package com.google.android.clockwork.wcs.dataproviders;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Tracks the connection to the provider service and reports it to the callback.
 */
final class ProviderServiceBinder$ProviderServiceConnection implements ServiceConnection{

  final ProviderServiceBinder owner;
  private final ServiceBinder$OnConnectedCallback callback;

  public ProviderServiceBinder$ProviderServiceConnection(ProviderServiceBinder binder, ServiceBinder$OnConnectedCallback callback) {
    this.owner = binder;
    this.callback = callback;
  }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      synchronized (owner.lock) {
        owner.providerService = owner.getProviderFromBinder(binder);
        // The callback runs while the owner's lock is still held.
        callback.onConnected(owner.providerService);
        owner.cwEventLogger.incrementCounter(owner.getConnectCounter());
        owner.removeConnectionTimeout();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      synchronized (owner.lock) {
        owner.providerService = null;
        owner.cwEventLogger.incrementCounter(owner.getDisconnectCounter());
        owner.startConnectionTimeout();
      }
    }

    @Override
    public void onBindingDied(ComponentName name) {
      owner.unbind();
    }
  }
