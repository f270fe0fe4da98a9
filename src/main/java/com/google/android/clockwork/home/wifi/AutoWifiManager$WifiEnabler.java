/*
 * Keeps a context for wifi enabling; it only stores it.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Context;

public final class AutoWifiManager$WifiEnabler {
  public final Context context;

  public AutoWifiManager$WifiEnabler(Context context) {
    this.context = context;
  }
}
