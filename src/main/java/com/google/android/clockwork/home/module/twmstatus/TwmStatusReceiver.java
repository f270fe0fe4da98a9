/*
 * Handles the start-TWM broadcast by setting the module's flag and emitting an event, but only for
 * the first broadcast.
 */
package com.google.android.clockwork.home.module.twmstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TwmStatusReceiver extends BroadcastReceiver {
  private final TwmStatusModule module;

  TwmStatusReceiver(TwmStatusModule module) {
    this.module = module;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Later broadcasts find the flag already true and are ignored.
    if (!module.startTwm) {
      module.startTwm = true;
      module.moduleBus.emit(module.produceTwmEvent());
    }
  }
}
