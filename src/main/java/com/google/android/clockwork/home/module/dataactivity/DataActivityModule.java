/*
 * Starts and stops a DataActivityController's polling as shade position events arrive, and exposes
 * one DataActivityEvent through @Produce. The controller is built with a callback that wraps this
 * module. Shade type 0 clears the controller's enabled flag and drops queued message 1. Types 1
 * and 2 set the flag and send message 1, but only when polling is off. dumpState reads the in and
 * out bits of dataActivity and the controller flag.
 */
package com.google.android.clockwork.home.module.dataactivity;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.sysui.events.DataActivityEvent;
import com.google.android.clockwork.home.events.ShadePositionEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

/**
 * Interacts with {@link DataActivityController} to be able to produce updates on the current
 * data activity.
 */
public final class DataActivityModule implements BasicModule, ModuleBus$Registrant {
    private final DataActivityController dataActivityController;
    /**
     * Bit flags: bit 1 is read by isDataActivityIn and bit 2 by isDataActivityOut. A value of 3
     * sets both, and 0 sets neither.
     */
    public int dataActivity = 0;
    /**
     * One instance is reused, so every produceEvent call hands out this same object.
     */
    public final DataActivityEvent dataActivityEvent = new DataActivityEvent();
    public ModuleBus moduleBus;

    public DataActivityModule() {
        // The callback receives this module during construction, before initialize has set
        // moduleBus.
        dataActivityController = new DataActivityController(new DataActivityController$Callback(this));
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        this.moduleBus.register(this);
    }

    @Override
    public void destroy() {
    }

    @Subscribe
    public void onShadePosition(ShadePositionEvent event) {
        switch (event.type) {
            case 0:
                // Stop polling for data activity.
                dataActivityController.dataActivityControllerEnabled = false;
                // Clearing the flag alone would leave an already queued message 1 to be delivered.
                // Removing it drops that pending poll.
                dataActivityController.handler.removeMessages(1);
                if (Log.isLoggable("DataActivityController", Log.DEBUG)) {
                    Log.d("DataActivityController", "Stopped data activity monitor");
                }
                break;
            case 1:
            case 2:
                // Start polling for data activity unless it is already running.
                if (!dataActivityController.dataActivityControllerEnabled) {
                    dataActivityController.dataActivityControllerEnabled = true;
                    dataActivityController.handler.sendMessage(dataActivityController.handler.obtainMessage(1));
                    if (Log.isLoggable("DataActivityController", Log.DEBUG)) {
                        Log.d("DataActivityController", "Started data activity monitor");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Produce
    public DataActivityEvent produceEvent() {
        return dataActivityEvent;
    }

    boolean isDataActivityIn() {
        // For example, a dataActivity of 2 gives false here and true from isDataActivityOut.
        return (dataActivity & 1) != 0;
    }

    boolean isDataActivityOut() {
        return (dataActivity & 2) != 0;
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.increaseIndent();
        pw.printPair("dataActivityIn", isDataActivityIn());
        pw.printPair("dataActivityOut", isDataActivityOut());
        pw.printPair("dataActivityControllerEnabled",
                dataActivityController.dataActivityControllerEnabled);
        pw.print("\n");
        pw.decreaseIndent();
    }
}
