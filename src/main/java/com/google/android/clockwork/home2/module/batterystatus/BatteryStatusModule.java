/*
 * Relays battery charge state from the shared BatteryStateManager onto the module bus. initialize
 * subscribes to the manager and registers this module on the bus. Each manager callback caches the
 * event and emits it, and produceEvent hands the cached event to subscribers that join later.
 * destroy removes the listener from the manager's listener list.
 */
package com.google.android.clockwork.home2.module.batterystatus;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.battery.BatteryChargeStateEvent;
import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Provides a {@link BatteryChargeStateEvent} via the module bus so that consumers of battery
 * state are made aware.
 */
public final class BatteryStatusModule implements BatteryStateManager.Listener, BasicModule, ModuleBus$Registrant {
  public final Context mContext;
  public ModuleBus mModuleBus;

  /**
   * Latest event from the manager; it stays null until the first onBatteryStateChange call.
   */
  public BatteryChargeStateEvent mLastEvent;

  public BatteryStatusModule(Context context) {
    mContext = context;
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    // The bus is stored before the listener is added, so a change delivered once addListener has
    // run can be emitted.
    mModuleBus = moduleBus;
    BatteryStateManager batteryStateManager =
            BatteryStateManager.INSTANCE.get(mContext);
    batteryStateManager.addListener(this);
    mModuleBus.register(this);
  }

  @Override
  public void destroy() {
    BatteryStateManager batteryStateManager =
            BatteryStateManager.INSTANCE.get(mContext);
    batteryStateManager.mListeners.remove(this);
  }

  @Produce
  public BatteryChargeStateEvent produceEvent() {
    // Returns null when no battery change has been reported yet.
    return mLastEvent;
  }

  @Override
  public void onBatteryStateChange(BatteryChargeStateEvent event) {
    mLastEvent = event;
    if (Log.isLoggable("BatteryStatusModule", Log.DEBUG)) {
      Log.d("BatteryStatusModule", "battery event: " + mLastEvent);
    }
    mModuleBus.emit(mLastEvent);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean printPII) {
    BatteryStateManager batteryStateManager =
            BatteryStateManager.INSTANCE.get(mContext);
    // Dumps the shared manager's state rather than anything held by this module.
    batteryStateManager.dumpState(writer, printPII);
  }
}
