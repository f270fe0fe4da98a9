/*
 * Reads the system screen brightness mode when called and returns it boxed as an Integer, which
 * listeners such as BrightnessReadWriter$2 and $4 cast back. A missing setting yields 0, the
 * manual mode.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;

/**
 * Callable to read brightness mode from persistent store.
 */
public final class BrightnessReadWriter$1 implements CwCallable {

    private final BrightnessReadWriter writer;

    public BrightnessReadWriter$1(BrightnessReadWriter writer) {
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
