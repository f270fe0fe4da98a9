package com.google.android.clockwork.home.wifi;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.google.android.clockwork.calendar.CalendarFilter;

import com.google.common.base.Preconditions;

/** Manages wifi state. */
public final class WifiStateManager {
  /**
   * Both constructors reject a null connectivity manager.
   */
  public final ConnectivityManagerWrapper connectivityManager;

  /** The network callback used for the wifi network request. */
  public final ConnectivityManager.NetworkCallback networkCallback =
      new ConnectivityManager.NetworkCallback();

  /** Whether wifi is currently requested. */
  public boolean wifiRequested;

  public WifiStateManager(ConnectivityManager connectivityManager) {
    this(new ConnectivityManagerWrapper(
        (ConnectivityManager) Preconditions.checkNotNull(connectivityManager)));
  }

  private WifiStateManager(ConnectivityManagerWrapper connectivityManager) {
    this.connectivityManager =
        (ConnectivityManagerWrapper)
            Preconditions.checkNotNull(connectivityManager);
  }

  /**
   * Requests a wifi network. An earlier request is released first, because ConnectivityManager
   * rejects registering the same NetworkCallback twice.
   */
  public final void requireWifi() {
    if (wifiRequested) {
      connectivityManager.unregisterNetworkCallback(networkCallback);
    }
    NetworkRequest networkRequest = new NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build();
    connectivityManager.connectivityManager.requestNetwork(networkRequest, networkCallback);
    wifiRequested = true;
  }

  /** Releases the wifi network request. */
  public final void noLongerRequireWifi() {
    CalendarFilter.logD("WifiSettings.Listener", "WifiStateManager.noLongerRequireWifi()");

    // The flag is cleared before unregistering, so it is false even if unregistering throws.
    wifiRequested = false;
    // Unregistering needs the same callback instance that was registered, which is why it is a
    // single final field.
    connectivityManager.unregisterNetworkCallback(networkCallback);
  }
}
