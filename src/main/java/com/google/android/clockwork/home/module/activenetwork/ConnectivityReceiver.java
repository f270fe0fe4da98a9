package com.google.android.clockwork.home.module.activenetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Responsible for receiving system callback from onReceive, computes active network,
 * and passes on the information to calling class.
 *
 */
final class ConnectivityReceiver extends BroadcastReceiver {
  private final ActiveNetworkController owner;

  ConnectivityReceiver(ActiveNetworkController controller) {
    this.owner = controller;
  }

  @Override
  public final void onReceive(final Context context, final Intent callbackIntent) {
    // Broadcasts with any other action are ignored, so no callback fires for them.
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(callbackIntent.getAction())) {
      // There may be no active network. A null info maps to 0 and is reported as not connected
      // rather than failing.
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo =
          connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();

      owner.callback.onHandleChange(
          ActiveNetworkController.networkTypeToActiveNetwork(networkInfo));
    }
  }
}
