/*
 * Tracks whether WiFi is requested and owns one network callback created at construction.
 * noLongerRequireWifi clears the flag and unregisters that same callback through the connectivity
 * wrapper.
 */
package com.google.android.clockwork.home.wifi;

import android.net.ConnectivityManager;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

/** Encapsulates WiFi state management. */
public final class DefaultWifiStateManager {
  public boolean wifiRequested;
  public final ConnectivityManager.NetworkCallback networkCallback;
  public final ConnectivityManagerWrapper connectivityManagerWrapper;

  public DefaultWifiStateManager(ConnectivityManager connectivityManagerImpl) {
    // A null manager fails here with a NullPointerException rather than later inside the wrapper.
    Preconditions.checkNotNull(connectivityManagerImpl);
    ConnectivityManagerWrapper connectivityManagerWrapper =
        new ConnectivityManagerWrapper(connectivityManagerImpl);

    networkCallback = new ConnectivityManager.NetworkCallback();
    this.connectivityManagerWrapper = connectivityManagerWrapper;
  }


  public final void noLongerRequireWifi() {
    LogUtil.logD("WifiSettings.Listener", "WifiStateManager.noLongerRequireWifi()");
    wifiRequested = false;
    connectivityManagerWrapper.unregisterNetworkCallback(networkCallback);
  }
}
