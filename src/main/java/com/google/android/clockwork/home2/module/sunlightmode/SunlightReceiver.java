/*
 * Re-reads the brightness boost state on each broadcast and updates the module's stored value only
 * when it differs. In that case it emits a SunlightModeStateEvent on the module's bus, so repeated
 * broadcasts with no change emit nothing.
 */
package com.google.android.clockwork.home2.module.sunlightmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SunlightReceiver extends BroadcastReceiver {
    private final SunlightModeModule mModule;

    SunlightReceiver(SunlightModeModule module) {
        mModule = module;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final SunlightModeModule module = mModule;
        boolean sunlightModeEnabled = SunlightModeModule.isScreenBrightnessBoosted(module.mPowerManager);
        if (sunlightModeEnabled != module.mSunlightModeEnabled) {
            module.mSunlightModeEnabled = sunlightModeEnabled;
            module.mModuleBus.emit(new SunlightModeStateEvent(module.mSunlightModeEnabled));
        }
    }
}
