package com.google.android.clockwork.home2.module.oobe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards the action of a received broadcast to {@link OobeService}.
 */
public class LaunchOpaOobeReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Only the action is copied to the service intent. Data and extras of the broadcast are not
    // forwarded.
    context.startService(
        new Intent(context, OobeService.class).setAction(intent.getAction()));
  }
}
