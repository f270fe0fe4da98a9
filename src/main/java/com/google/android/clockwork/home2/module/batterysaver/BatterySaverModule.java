/*
 * Keeps a BatteryChangeBroadcastReceiver registered with the module's context from initialize
 * until destroy; the module bus is not used and nothing is dumped.
 */
package com.google.android.clockwork.home2.module.batterysaver;

import android.content.Context;

import com.google.android.clockwork.common.content.StatefulBroadcastReceiver;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.common.base.Preconditions;

/**
 * Keeps a battery change receiver registered while the module is initialized.
 */
public final class BatterySaverModule implements BasicModule {
  public final Context mContext;
  public final StatefulBroadcastReceiver mReceiver;

  public BatterySaverModule(Context context) {
    // A null context fails here, via checkNotNull, rather than later when the receiver is built or
    // registered.
    mContext = Preconditions.checkNotNull(context);
    mReceiver = new BatteryChangeBroadcastReceiver(mContext);
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    // Registration is paired with the unregister call in destroy, both made against the same
    // stored context.
    mReceiver.register(mContext);
  }

  @Override
  public void destroy() {
    mReceiver.unregister(mContext);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean printPII) {}
}
