/*
 * Writes a float auto-brightness adjustment to system settings under the key that
 * BrightnessReadWriter$7 reads back. The constructor takes the task name and the value, and run
 * performs the write through the writer's content resolver.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class BrightnessReadWriter$10 extends AbstractCwRunnable {

    private final BrightnessReadWriter writer;
    private final float screenBrightnessAdjustment;

    BrightnessReadWriter$10(
            BrightnessReadWriter writer, String name, float screenBrightnessAdjustment) {
        super(name);
        this.writer = writer;
        this.screenBrightnessAdjustment = screenBrightnessAdjustment;
    }

    @Override
    public final void run() {
        Settings.System.putFloat(
                writer.contentResolver,
                "screen_auto_brightness_adj",
                screenBrightnessAdjustment);
    }
}
