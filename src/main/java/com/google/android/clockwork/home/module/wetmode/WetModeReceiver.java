/*
 * Applies wet-mode broadcasts to the module's shared fields. Enabling sets and persists the flag,
 * records the relaunch target and starts a session timer. The ended action clears the flag and the
 * relaunch target. Each action is ignored when the module is already in the matching state.
 */
package com.google.android.clockwork.home.module.wetmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;

final class WetModeReceiver extends BroadcastReceiver {

    private final WetModeModule module;

    WetModeReceiver(WetModeModule module) {
        this.module = module;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A repeated enable is ignored, so it does not replace the running timer or the relaunch
        // target.
        if (intent.getAction().equals(WetModeModule.ACTION_ENABLE_WET_MODE) && !module.inWetMode) {
            module.inWetMode = true;

            // Persisted so the state is restored when the module is recreated.
            module.prefs.edit().putBoolean(WetModeModule.PREFS_IN_WET_MODE, true).apply();

            // A missing extra stores null, so ending wet mode later relaunches nothing.
            module.relaunchComponentString =
                    intent.getStringExtra(WetModeModule.EXTRA_RELAUNCH_COMPONENT_NAME);
            module.sessionTimer = module.logger.newTimer(TimerCounter.WEAR_HOME_WET_MODE_TIMER);
            module.logger.incrementCounter(Counter.WEAR_HOME_WET_MODE_STARTED);

        } else if (intent.getAction().equals(WetModeModule.ACTION_WET_MODE_ENDED) && module.inWetMode) {
            module.inWetMode = false;
            module.prefs.edit().putBoolean(WetModeModule.PREFS_IN_WET_MODE, false).apply();
            module.relaunchComponentString = null;
        }
    }
}
