package com.google.android.clockwork.sysui.events;

import android.net.NetworkInfo;

import unnamed.SysUiEvent;

/**
 * The wifi state: 0 unknown, 1 no wifi hardware, 2 disabled, 3 disabling, 4 enabled, 5 enabling;
 * with the network info, the signal strength (RSSI, dBm) and the SSID.
 */
public final class WifiStateEvent implements SysUiEvent {
  public final int wifiState;
  public final NetworkInfo networkInfo;
  public final int rssi;
  public final String ssid;

  public WifiStateEvent(int wifiState, NetworkInfo networkInfo, int rssi, String ssid) {
    this.wifiState = wifiState;
    this.networkInfo = networkInfo;
    this.rssi = rssi;
    this.ssid = ssid;
  }

  @Override
  public final String toString() {
    return "WifiStateEvent(wifiState=" + this.wifiState + ", networkInfo=" + this.networkInfo
        + ", rssi=" + this.rssi + ", ssid=" + this.ssid + ')';
  }
}
