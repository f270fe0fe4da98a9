package com.google.android.clockwork.home.module.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that asks the module to recheck the Pay enabled state on each broadcast.
 */
final class PayEnabledStateReceiver extends BroadcastReceiver {
  private final PayEnabledStateModule module;

  PayEnabledStateReceiver(PayEnabledStateModule module) {
    this.module = module;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    module.checkForEnabledStateUpdate();
  }
}
