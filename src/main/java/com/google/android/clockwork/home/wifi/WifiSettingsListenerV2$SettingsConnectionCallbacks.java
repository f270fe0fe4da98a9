/*
 * Gives the service connection the listener whose service, serviceConnected flag and message queue
 * it updates.
 */
package com.google.android.clockwork.home.wifi;

final class WifiSettingsListenerV2$SettingsConnectionCallbacks {
  public final WifiSettingsListenerV2 outerListener;

  WifiSettingsListenerV2$SettingsConnectionCallbacks(WifiSettingsListenerV2 wifiSettingsListener) {
    this.outerListener = wifiSettingsListener;
  }
}
