/*
 * Connects bus events to ScreenTimeoutManager. On initialize it forces the non-transition timeout
 * and subscribes to the bus. After that, an interactivity event switches to the after-activity
 * timeout, and an ambient event of type 0 switches back. Because the manager skips unchanged
 * states, repeated events of the same kind cause no further window updates.
 */
package com.google.android.clockwork.home2.module.screentimeout;

import android.app.Activity;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.activity.InteractivityEvent;

/** Transitions to/from with different timeout values when ambient mode is on/off. */
public final class ScreenTimeoutModule implements BasicModule, ModuleBus$Registrant {
  private final ScreenTimeoutManager mScreenTimeoutManager;

  public ScreenTimeoutModule(Activity activity) {
    this(new ScreenTimeoutManager(activity));
  }

  private ScreenTimeoutModule(ScreenTimeoutManager screenTimeoutManager) {
    mScreenTimeoutManager = screenTimeoutManager;
  }

  @Override
  public void initialize(ModuleBus bus) {
    // Uses the forced update because the manager's remembered state already reads false, so a
    // plain update would do nothing.
    mScreenTimeoutManager.forceUpdateUserActivityTimeout(false);
    bus.register(this);
  }

  @Override
  public void destroy() {}

  @Subscribe
  public void onAmbientModeChange(AmbientEvent event) {
    // Only type 0 acts; every other ambient event type leaves the timeout unchanged.
    switch (event.type) {
      case 0:
        // Restore the default timeout.
        mScreenTimeoutManager.updateUserActivityTimeout(false);
        break;
      default:
        break;
    }
  }

  @Subscribe
  public void onInteractivityEvent(InteractivityEvent event) {
    // Transition back with the longer interactive activity timeout when the activity is touched.
    mScreenTimeoutManager.updateUserActivityTimeout(true);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {}
}
