/*
 * Keeps the screen timeout held by a ScreenTimeoutManager in step with home events that arrive
 * over the module bus. The manager is built from the hosting Activity and is the only state here.
 * Each subscriber either asks the manager for a timeout update or writes its accessibilityEnabled
 * field before forcing one. initialize must run before any event can arrive, because registration
 * with the bus happens there.
 */
package com.google.android.clockwork.home.module.screentimeout;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.app.Activity;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.InteractivityEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

/**
 * A very simple module to turn the screen off when the user hasn't interacted with the device in
 * some time.
 */
public final class ScreenTimeoutModule implements BasicModule, ModuleBus$Registrant {
    private final ScreenTimeoutManager screenTimeoutManager;

    public ScreenTimeoutModule(Activity activity) {
        this(new ScreenTimeoutManager(activity));
    }

    private ScreenTimeoutModule(ScreenTimeoutManager screenTimeoutManager) {
        this.screenTimeoutManager = screenTimeoutManager;
    }

    @Override
    public final void initialize(ModuleBus bus) {
        // Forces an update with false before registering, so the timeout is set before the first
        // bus event can reach this module.
        screenTimeoutManager.forceUpdateUserActivityTimeout(false);
        bus.register(this);
    }

    @Override
    public final void destroy() {}

    @Subscribe
    public final void onAmbientModeChange(AmbientEvent event) {
        switch (event.type) {
            // Only events whose type is 0 reach the manager; every other ambient type falls out of
            // the switch and is ignored.
            case 0:
                screenTimeoutManager.updateUserActivityTimeout(false);
                return;
        }
    }

    @Subscribe
    public final void onScreenOff(ScreenOffEvent event) {
        screenTimeoutManager.updateUserActivityTimeout(false);
    }

    @Subscribe
    public final void onInteractivityEvent(InteractivityEvent event) {
        // Interaction is the only event that passes true to the manager; ambient and screen-off
        // events pass false.
        screenTimeoutManager.updateUserActivityTimeout(true);
    }

    @Subscribe
    public final void onA11yStateEvent(A11yStateEvent event) {
        // Written straight into the manager's field, then reapplied with a forced update that
        // passes the manager's own active flag, so the active argument stays whatever the manager
        // last recorded.
        screenTimeoutManager.accessibilityEnabled = event.isAccessibilityEnabled;
        screenTimeoutManager.forceUpdateUserActivityTimeout(screenTimeoutManager.active);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {}
}
