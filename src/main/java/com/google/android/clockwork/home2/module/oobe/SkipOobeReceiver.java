/*
 * Forwards each received broadcast's action to OobeService by starting it, so the service handles
 * the action itself.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SkipOobeReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    context.startService(new Intent(context, OobeService.class).setAction(intent.getAction()));
  }
}
