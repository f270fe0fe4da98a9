package com.google.android.clockwork.home.module.timeonlymode;

import android.app.Activity;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.settings.TimeOnlyModeConfig;
import com.google.android.clockwork.stream.StreamManager;

/**
 * Present in the full module set whenever the time-only mode flag is on. It watches the battery
 * state: when power save starts and home handles time-only mode, the activity is rebuilt so that
 * the reduced time-only module set (with TimeOnlyModeOnModule) takes over. The stream manager is
 * kept for the state dump (how many cards the stream holds when the mode starts).
 */
public final class TimeOnlyModeNotificationModule implements BasicModule, ModuleBus$Registrant {
    private final Activity activity;
    private final TimeOnlyModeConfig timeOnlyModeConfig;
    private final StreamManager streamManager;
    private ModuleBus moduleBus;
    private boolean powerSaveMode;

    public TimeOnlyModeNotificationModule(Activity activity, TimeOnlyModeConfig timeOnlyModeConfig,
            StreamManager streamManager) {
        this.activity = activity;
        this.timeOnlyModeConfig = timeOnlyModeConfig;
        this.streamManager = streamManager;
    }

    @Override
    public void initialize(ModuleBus bus) {
        this.moduleBus = bus;
        bus.register(this);
    }

    @Subscribe
    public void onBatteryStateChange(BatteryChargeStateEvent event) {
        boolean wasPowerSaveMode = powerSaveMode;
        powerSaveMode = event.powerSaveMode;
        if (!wasPowerSaveMode && powerSaveMode && timeOnlyModeConfig.shouldHomeHandleTimeOnlyMode()) {
            activity.recreate();
        }
    }

    @Override
    public void destroy() {
        if (moduleBus != null) {
            moduleBus.unregister(this);
            moduleBus = null;
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("powerSaveMode", powerSaveMode);
        ipw.print("\n");
        ipw.printPair("streamItems", streamManager.getTopLevelItemCount());
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
