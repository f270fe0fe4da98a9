/*
 * Holds the screen on/off module whose registerOrUnregisterReceiver DefaultAmbientConfig calls
 * whenever a subscribed ambient value changes.
 */
package com.google.android.clockwork.settings;

import com.google.android.clockwork.home2.module.screenoff.ScreenOnOffModule;

/**
 * Callbacks used when ambient-related config values change.
 */
public final class AmbientConfig$AmbientConfigListener {
    public final ScreenOnOffModule module;

    public AmbientConfig$AmbientConfigListener(ScreenOnOffModule module) {
        this.module = module;
    }
}
