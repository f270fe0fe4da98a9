/*
 * Pairs the context used for binding with the ServiceConnection that reports through callbacks;
 * the constructor leaves callbacks null, and doBindService sets it before binding.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Context;
import android.content.ServiceConnection;

final class WifiSettingsListenerV2$Settings {
  public final Context context;
  public WifiSettingsListenerV2$SettingsConnectionCallbacks callbacks;
  public final ServiceConnection connection;

  WifiSettingsListenerV2$Settings(Context context) {
    this.context = context;
    this.connection = new WifiSettingsListenerV2$DefaultSettings$1(this);
  }
}
