package com.google.android.clockwork.home.dataproviders;

/**
 * A callback when client is connected to the associated service.
 */
public final class ServiceBinder$OnConnectedCallback {
  /**
   * onServiceConnected calls doActionsInBackground on this manager each time the provider
   * connects.
   */
  public final ProviderConnectionManager connectionManager;
  ServiceBinder$OnConnectedCallback(ProviderConnectionManager connectionManager) {
    this.connectionManager = connectionManager;
  }
}
