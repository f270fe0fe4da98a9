package com.google.android.clockwork.common.accountsyncsink;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;

import java.util.concurrent.TimeUnit;

/**
 * Holds the state of a WiFi connection request and posts the pending runnable once a WiFi
 * network becomes available.
 */
public final class WifiRequestController {

  /**
   * Seven seconds, held as 7000 milliseconds.
   */
  public static final long WIFI_REQUEST_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(7);

  public final ConnectivityManager connectivityManager;
  public final DefaultMinimalHandler handler;
  public final WifiManager wifiManager;
  /**
   * Read each time onAvailable fires, so whatever is assigned at that moment is what gets removed
   * and posted.
   */
  public Runnable runnable;

  public WifiRequestController(
      ConnectivityManager connectivityManager, DefaultMinimalHandler handler,
      WifiManager wifiManager) {
    this.connectivityManager = connectivityManager;
    this.handler = handler;
    this.wifiManager = wifiManager;
  }

  public final ConnectivityManager.NetworkCallback networkCallback =
      new ConnectivityManager.NetworkCallback() {
        @Override
        public final void onAvailable(Network network) {
          // Called once for each network that becomes available, so this can run several times for
          // one request.
          LogUtil.logDOrNotUser(
              "WifiRequestController", "Wifi connected! network id: " + String.valueOf(network));
          // Re-post so the pending work runs exactly once on the handler.
          handler.removeCallbacks(runnable);
          handler.post(runnable);
        }
      };
}
