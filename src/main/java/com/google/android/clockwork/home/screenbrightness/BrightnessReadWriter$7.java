/*
 * Reads the auto-brightness adjustment float from system settings under the same key that
 * BrightnessReadWriter$10 writes, returning 0.0 when unset. The result is boxed as a Float, which
 * BrightnessReadWriter$8 casts back.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;

/**
 * Callable to read the screen brightness adjustment from persistent store.
 */
final class BrightnessReadWriter$7 implements CwCallable {

  private final BrightnessReadWriter writer;

    BrightnessReadWriter$7(BrightnessReadWriter writer) {
        this.writer = writer;
    }

    @Override
    public final CwTaskName getName() {
        return new CwTaskName("ReadScreenBrightnessAdjustment");
    }

    @Override
    public final Object call() {
        return Settings.System.getFloat(
                writer.contentResolver, "screen_auto_brightness_adj", 0.0f /* default */);
    }
}
