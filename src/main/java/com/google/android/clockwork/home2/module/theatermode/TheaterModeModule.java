/*
 * Mirrors the global theater mode setting into mTheaterModeActive and exposes it on the module
 * bus. initialize creates and registers the settings observer, reads the current value and then
 * registers the module. From then on TheaterModeSettingsObserver updates that shared field and
 * emits on change, while produceEvent reports the value held at any moment.
 */
package com.google.android.clockwork.home2.module.theatermode;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Monitors theater mode activity and broadcasts the relevant events via {@link ModuleBus} when the
 * mode changes.
 */
public final class TheaterModeModule implements BasicModule, ModuleBus$Registrant {
    public final Context mContext;

    public TheaterModeSettingsObserver mTheaterModeObserver;
    public boolean mTheaterModeActive = false;
    public ModuleBus mModuleBus;

    public TheaterModeModule(Context context) {
        mContext = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        // A handler on the main looper makes the content resolver deliver onChange on the main
        // thread.
        mTheaterModeObserver = new TheaterModeSettingsObserver(this,
                new Handler(Looper.getMainLooper()));
        ContentResolver resolver = mContext.getContentResolver();
        resolver.registerContentObserver(
                Settings.Global.getUriFor(Settings.Global.THEATER_MODE_ON), false,
                mTheaterModeObserver);
        // Reading after the observer is registered means any change made after this read still
        // triggers onChange. Only 1 counts as active, so a missing setting (default 0) gives
        // false.
        mTheaterModeActive = Settings.Global.getInt(resolver, Settings.Global.THEATER_MODE_ON, 0) == 1;
        // Registering last lets produceEvent already report the value just read.
        mModuleBus.register(this);
    }

    @Override
    public void destroy() {
        ContentResolver resolver = mContext.getContentResolver();
        resolver.unregisterContentObserver(mTheaterModeObserver);
    }

    @Produce
    public TheaterModeStateEvent produceEvent() {
        return new TheaterModeStateEvent(mTheaterModeActive);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("mTheaterModeActive", mTheaterModeActive);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
