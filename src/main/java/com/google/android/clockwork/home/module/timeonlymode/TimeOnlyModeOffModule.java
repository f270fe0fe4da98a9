/*
 * Runs when time-only mode is off. initialize disables the time-only assist entry and then
 * restores the user's watch face that the switcher cached, and destroy has nothing to release.
 * dumpState prints whether the config says home should handle time-only mode, reading that value
 * live from TimeOnlyModeConfig rather than keeping a copy.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.settings.TimeOnlyModeConfig;

/**
 * Time-only mode is off: the assist entry is disabled and the user's own watch face, cached when
 * time-only mode started, is restored.
 */
public final class TimeOnlyModeOffModule implements BasicModule {
    private final Context context;
    private final TimeOnlyModeConfig timeOnlyModeConfig;
    private final TimeOnlyModeWatchFaceSwitcher watchFaceSwitcher;

    public TimeOnlyModeOffModule(Context context, TimeOnlyModeConfig timeOnlyModeConfig,
            TimeOnlyModeWatchFaceSwitcher watchFaceSwitcher) {
        this.context = context;
        this.timeOnlyModeConfig = timeOnlyModeConfig;
        this.watchFaceSwitcher = watchFaceSwitcher;
    }

    @Override
    public void initialize(ModuleBus bus) {
        TimeOnlyModeAssistActivity.setAssistEnabled(context, false);
        // The module takes no bus, so this restore runs once per initialize and is not repeated on
        // later events.
        watchFaceSwitcher.switchToCachedUserWatchFace();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("shouldHomeHandleTimeOnlyMode", timeOnlyModeConfig.shouldHomeHandleTimeOnlyMode());
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
