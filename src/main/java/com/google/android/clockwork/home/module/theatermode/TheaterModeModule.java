/*
 * Keeps a cached copy of the global theater mode setting and publishes it on the module bus.
 * initialize registers a settings observer on the main looper, reads the current value into
 * theaterModeActive, and then registers on the bus. The observer later rewrites theaterModeActive
 * and emits through moduleBus, and it reaches both through the module. produceEvent wraps the
 * cached flag in a new event, and destroy removes the observer.
 */
package com.google.android.clockwork.home.module.theatermode;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.TheaterModeStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Watches for changes in the value of the Theater Mode setting, and
 * broadcasts these changes to other parts of the app via the module bus.
 */
public final class TheaterModeModule implements BasicModule, ModuleBus$Registrant {

    public final Context context;
    private TheaterModeSettingsObserver theaterModeObserver;

    /**
     * Only a stored value of 1 counts as active; a missing setting reads as 0, which gives false.
     */
    public boolean theaterModeActive = false;

    public ModuleBus moduleBus;

    public TheaterModeModule(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;

        theaterModeObserver =
                new TheaterModeSettingsObserver(this, new Handler(Looper.getMainLooper()));
        // The observer is registered before the initial read, so a change that lands after the
        // read still reaches it.
        context.getContentResolver()
                .registerContentObserver(
                        Settings.Global.getUriFor("theater_mode_on"),
                        /* notifyForDescendants= */ false,
                        theaterModeObserver);
        theaterModeActive =
                Settings.Global.getInt(context.getContentResolver(), "theater_mode_on", 0) == 1;
        this.moduleBus.register(this);
    }

    @Override
    public void destroy() {
        context.getContentResolver().unregisterContentObserver(theaterModeObserver);
    }

    @Produce
    public TheaterModeStateEvent produceEvent() {
        return new TheaterModeStateEvent(theaterModeActive);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean arg) {
        writer.increaseIndent();
        writer.printPair("mTheaterModeActive", theaterModeActive);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
