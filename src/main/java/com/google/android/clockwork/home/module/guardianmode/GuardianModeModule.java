/*
 * Owns a broadcast receiver and its registration lifetime. initialize registers the receiver on
 * the application context for the guardian mode action, and destroy unregisters it. The receiver
 * reads the activity, config and logger through the public fields. dumpState prints the current
 * guardian mode state and package. Gesture and handler registration are left empty.
 */
package com.google.android.clockwork.home.module.guardianmode;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.settings.GuardianModeConfig;

/**
 * Listens for the guardian mode broadcast. When guardian mode is on, OEM setup data is gathered;
 * in either case the activity is finished afterwards.
 *
 * <p>See {@link GuardianModeConfig}.
 */
public final class GuardianModeModule implements UiModule {
  /**
   * Public so the receiver can start the service and finish this activity.
   */
  public final Activity activity;
  public final GuardianModeConfig guardianModeConfig;
  public final CwEventLogger eventLogger;
  private final BroadcastReceiver receiver;

  public GuardianModeModule(
      Activity activity, CwEventLogger eventLogger, GuardianModeConfig guardianModeConfig) {
    // A null argument throws NullPointerException here, at construction, instead of later inside
    // the receiver.
    this.activity = Preconditions.checkNotNull(activity);
    this.guardianModeConfig = Preconditions.checkNotNull(guardianModeConfig);
    this.eventLogger = Preconditions.checkNotNull(eventLogger);
    // Created once, so the same instance is used for registering and unregistering; Android only
    // unregisters the instance it registered.
    this.receiver = new GuardianModeModule$GuardianModeReceiver(this);
  }

  @Override
  public void dumpState(IndentingPrintWriter ipw, boolean dumpAll) {
    // Indentation is raised for the two pairs and lowered again, so later dump output is not
    // shifted.
    ipw.println(getClass().getCanonicalName());
    ipw.increaseIndent();
    ipw.printPairLn("isInGuardianMode", guardianModeConfig.isInGuardianMode());
    ipw.printPairLn("GuardianModePackage", guardianModeConfig.getGuardianModePackage());
    ipw.decreaseIndent();
  }

  @Override
  public void initialize(
      ModuleBus moduleBus, RootView rootView) {
    // Registered on the application context, which destroy must also use. Only senders holding the
    // named permission can deliver, and the null scheduler runs onReceive on the main thread.
    activity
        .getApplicationContext()
        .registerReceiver(
            receiver,
            new IntentFilter("com.google.android.wearable.action.GUARDIAN_MODE"),
            "com.google.android.wearable.permission.GUARDIAN_MODE",
            /* scheduler */ null);
  }

  @Override
  public void registerGestureRecognizers(GestureRegistry registry) {}

  @Override
  public void registerHandlers(Registrar globalRegistrar, Registrar localRegistrar) {}

  @Override
  public void destroy() {
    // Unregistering a receiver that was never registered throws IllegalArgumentException, so
    // destroy must follow initialize.
    activity.getApplicationContext().unregisterReceiver(receiver);
  }
}
