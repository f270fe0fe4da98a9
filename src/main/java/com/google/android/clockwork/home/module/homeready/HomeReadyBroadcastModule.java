/*
 * Registers itself on the module bus during initialize. When the initialization complete event
 * arrives, it arms a one-shot alarm that later broadcasts the home ready action with the retail
 * mode flag. The delay comes from a GKeys value read each time the event fires. destroy
 * unregisters from the bus.
 */
package com.google.android.clockwork.home.module.homeready;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.InitializationCompleteEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.host.GKeys;

/**
 * Once initialization completes, schedules the home ready broadcast after a delay taken from
 * {@link GKeys#HOME_READY_BROADCAST_DELAY_MS}.
 */
public final class HomeReadyBroadcastModule implements BasicModule, ModuleBus$Registrant {
  private final Context context;
  /**
   * Sent as the "retail_mode" extra on the broadcast.
   */
  private final boolean retailMode;
  /**
   * Null until initialize runs, so destroy before initialize throws NullPointerException.
   */
  private ModuleBus moduleBus;

  public HomeReadyBroadcastModule(Context context, boolean retailMode) {
    this.context = context;
    this.retailMode = retailMode;
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    this.moduleBus = moduleBus;
    moduleBus.register(this);
  }

  @Subscribe
  public void onInitializationComplete(InitializationCompleteEvent event) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    Intent intent = new Intent("com.google.android.clockwork.settings.ACTION_SET_HOME_READY");
    intent.putExtra("retail_mode", retailMode);

    // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on repeated events
    // and updates its extras. Setting an alarm with an equal PendingIntent cancels the earlier
    // one, so only the latest alarm stays pending.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    // Elapsed realtime counts from boot, including sleep, and the WAKEUP type wakes the device to
    // deliver. For example, at 60000 ms since boot with a 5000 ms delay, the broadcast fires at
    // 65000 ms.
    alarmManager.set(
        AlarmManager.ELAPSED_REALTIME_WAKEUP,
        SystemClock.elapsedRealtime()
            + ((Long) GKeys.HOME_READY_BROADCAST_DELAY_MS
                    .retrieve())
                .longValue(),
        pendingIntent);
  }

  @Override
  public void destroy() {
    moduleBus.unregister(this);
  }

  @Override
  public void dumpState(IndentingPrintWriter ipw, boolean dumpAll) {}
}
