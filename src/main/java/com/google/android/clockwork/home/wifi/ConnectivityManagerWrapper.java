/*
 * Holds a ConnectivityManager and passes network-callback unregistration to it unchanged, adding
 * no logic of its own.
 */
package com.google.android.clockwork.home.wifi;

import android.net.ConnectivityManager;

final class ConnectivityManagerWrapper {

  final ConnectivityManager connectivityManager;

  public ConnectivityManagerWrapper(ConnectivityManager connectivityManager)
  {
    this.connectivityManager = connectivityManager;
  }

  public final void unregisterNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
    this.connectivityManager.unregisterNetworkCallback(networkCallback);
  }
}
