package com.google.android.clockwork.home.module.activenetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Responsible for receiving system callback from onReceive, computes active network,
 * and passes on the information to calling class.
 *
 */
public final class ActiveNetworkController {

  public final Context context;
  public final ActiveNetworkController$Callback callback;
  /**
   * Each controller owns one receiver, which reports through this controller's callback.
   */
  public final BroadcastReceiver receiver = new ConnectivityReceiver(this);

  public ActiveNetworkController(Context context, ActiveNetworkController$Callback callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * Maps a NetworkInfo to the module's network code. Null info, any state other than CONNECTED, or
   * a type other than proxy, Wi-Fi or mobile all give 0.
   */
  static int networkTypeToActiveNetwork(NetworkInfo networkInfo) {
    // 1 for the proxy, 2 for Wi-Fi, 3 for mobile, 0 when not connected or otherwise.
    int activeNetwork = 0;
    if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
      switch(networkInfo.getType()) {
        case ConnectivityManager.TYPE_PROXY:
          activeNetwork = 1;
          break;
        case ConnectivityManager.TYPE_WIFI:
          activeNetwork = 2;
          break;
        case ConnectivityManager.TYPE_MOBILE:
          activeNetwork = 3;
          break;
      }
    }
    return activeNetwork;
  }
}
