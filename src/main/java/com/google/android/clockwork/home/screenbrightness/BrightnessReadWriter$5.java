/*
 * Reads the manual screen brightness from system settings and returns it boxed as an Integer,
 * falling back to 255 when unset. BrightnessReadWriter$4 submits it in manual mode, and
 * BrightnessReadWriter$6 stores the result on the controller.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;

/**
 * Callable to read the screen brightness in manual mode from persistent store.
 */
final class BrightnessReadWriter$5 implements CwCallable {

    private final BrightnessReadWriter writer;

    BrightnessReadWriter$5(BrightnessReadWriter writer) {
        this.writer = writer;
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName("ReadScreenBrightness");
    }

    @Override
    public final Object call() {
        // Defaults to max intensity.
        final int screenBrightness =
                Settings.System.getInt(writer.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        return screenBrightness;
    }
}
