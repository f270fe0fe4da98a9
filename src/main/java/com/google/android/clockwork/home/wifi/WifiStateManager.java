package com.google.android.clockwork.home.wifi;

import android.net.ConnectivityManager;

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
