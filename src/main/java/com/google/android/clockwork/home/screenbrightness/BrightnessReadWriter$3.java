/*
 * Reads the system screen brightness mode and returns it boxed as an Integer, giving 0, the manual
 * mode, when the setting is unset. BrightnessReadWriter$4 casts such a result to choose which
 * brightness value to read next.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;

/**
 * Callable to read brightness mode from persistent store.
 */
final class BrightnessReadWriter$3 implements CwCallable {

    private final BrightnessReadWriter writer;

    BrightnessReadWriter$3(BrightnessReadWriter writer) {
        this.writer = writer;
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName("ReadScreenBrightnessMode");
    }

    @Override
    public final Object call() {
        final int screenBrightnessMode =
                Settings.System.getInt(writer.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        return screenBrightnessMode;
    }
}
