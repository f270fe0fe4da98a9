/*
 * Wraps Context.sendBroadcast in an object handed to the listener's constructor, so its broadcasts
 * go through this one instance.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Context;
import android.content.Intent;

final class WifiSettingsListenerV2$BroadcastSender {
  private final Context context;

  public final void sendBroadcast(Intent intent) {
    context.sendBroadcast(intent);
  }

  public WifiSettingsListenerV2$BroadcastSender(Context paramContext) {
    context = paramContext;
  }
}
