/*
 * Reposts the reconnect card when the timeout broadcast registered by IosConnectionListener
 * arrives, forcing a repost even if the card is showing; connected or airplane state hides it
 * instead.
 */
package com.google.android.clockwork.home.module.altconnection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Preconditions;

/**
 * Receives the reconnect card timeout and reposts the card.
 *
 */
final class ReconnectTimeoutReceiver extends BroadcastReceiver {

  private final IosConnectionListener connectionListener;

  ReconnectTimeoutReceiver(IosConnectionListener connectionListener) {
    this.connectionListener = connectionListener;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Throws if another action is delivered.
    Preconditions.checkArgument(
        intent.getAction().equals("alt_reconnect_card_timeout"));

    connectionListener.showOrHideReconnectCard(true);
  }

}
