/*
 * Relays battery charge, power connection and dock state from the shared BatteryStateManager onto
 * the ModuleBus. initialize adds this module as a manager listener and registers it on the bus.
 * Each listener callback stores its event as the latest value, logs it at debug level and emits
 * it. The three @Produce methods return those cached values, so subscribers can get the current
 * state without waiting for a change. destroy removes the listener, and dumpState hands off to the
 * manager.
 */
package com.google.android.clockwork.home.module.batterystatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.clockwork.home.battery.BatteryStateManager$Listener;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.DockEvent;
import com.google.android.clockwork.home.events.PowerConnectionEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

public final class BatteryStatusModule
        implements BatteryStateManager$Listener, BasicModule, ModuleBus$Registrant {
    private final Context context;
    private ModuleBus moduleBus;
    /**
     * The power and dock caches start with default events, so their producers have a value before
     * any callback arrives.
     */
    private PowerConnectionEvent lastPowerEvent;
    private DockEvent lastDockEvent;
    /**
     * Stays null until the first onBatteryStateChange, so produceBatteryChargeStateEvent returns
     * null until then.
     */
    private BatteryChargeStateEvent lastBatteryChargeEvent;

    public BatteryStatusModule(Context context) {
        this.lastPowerEvent = new PowerConnectionEvent(false);
        this.lastDockEvent = new DockEvent(0);
        this.context = context;
    }

    @Override
    public final void initialize(ModuleBus moduleBus) {
        // moduleBus is assigned before addListener because every listener callback emits through
        // it.
        this.moduleBus = moduleBus;
        ((BatteryStateManager) BatteryStateManager.INSTANCE.get(this.context)).addListener(this);
        this.moduleBus.register(this);
    }

    @Produce
    public final BatteryChargeStateEvent produceBatteryChargeStateEvent() {
        return this.lastBatteryChargeEvent;
    }

    @Produce
    public final PowerConnectionEvent producePowerEventEvent() {
        return this.lastPowerEvent;
    }

    @Produce
    public final DockEvent produceDockEvent() {
        return this.lastDockEvent;
    }

    @Override
    public final void onBatteryStateChange(BatteryChargeStateEvent batteryChargeStateEvent) {
        this.lastBatteryChargeEvent = batteryChargeStateEvent;
        if (Log.isLoggable("BatteryStatusModule", Log.DEBUG)) {
            String valueOf = String.valueOf(this.lastBatteryChargeEvent);
            // The capacity of 15 is the length of "battery event: "; the 24 and 12 below likewise
            // match "power connection event: " and "dock event: ".
            Log.d("BatteryStatusModule", new StringBuilder(String.valueOf(valueOf).length() + 15)
                    .append("battery event: ").append(valueOf).toString());
        }
        // The cache is updated before the emit, so a producer call made while subscribers handle
        // this event returns this same event.
        this.moduleBus.emit(batteryChargeStateEvent);
    }

    @Override
    public final void onPowerConnectionEvent(PowerConnectionEvent powerConnectionEvent) {
        this.lastPowerEvent = powerConnectionEvent;
        if (Log.isLoggable("BatteryStatusModule", Log.DEBUG)) {
            String valueOf = String.valueOf(powerConnectionEvent);
            Log.d("BatteryStatusModule", new StringBuilder(String.valueOf(valueOf).length() + 24)
                    .append("power connection event: ").append(valueOf).toString());
        }
        this.moduleBus.emit(powerConnectionEvent);
    }

    @Override
    public final void onDockEvent(DockEvent dockEvent) {
        this.lastDockEvent = dockEvent;
        if (Log.isLoggable("BatteryStatusModule", Log.DEBUG)) {
            String valueOf = String.valueOf(this.lastDockEvent);
            Log.d("BatteryStatusModule", new StringBuilder(String.valueOf(valueOf).length() + 12)
                    .append("dock event: ").append(valueOf).toString());
        }
        this.moduleBus.emit(dockEvent);
    }

    @Override
    public final void destroy() {
        BatteryStateManager batteryStateManager =
                ((BatteryStateManager) BatteryStateManager.INSTANCE.get(this.context));
        // Removes the listener straight from the manager's listeners collection; the cached events
        // are left as they are.
        batteryStateManager.listeners.remove(this);
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean showAll) {
        ((BatteryStateManager) BatteryStateManager.INSTANCE.get(this.context))
                .dumpState(indentingPrintWriter, showAll);
    }
}
