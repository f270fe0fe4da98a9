package com.google.android.clockwork.home.screenbrightness;

import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

/**
 * Runnable task to write the passed in screen brightness in manual mode into persistent store.
 */
final class BrightnessReadWriter$9 extends AbstractCwRunnable {

    private final BrightnessReadWriter writer;
    private final int screenBrightness;

    BrightnessReadWriter$9(
            BrightnessReadWriter writer, String name, int screenBrightness) {
        super(name);
        this.writer = writer;
        this.screenBrightness = screenBrightness;
    }

    @Override
    public final void run() {
        // Written unchanged to the same setting the manual brightness reader returns, so a later
        // read sees this value.
        Settings.System.putInt(writer.contentResolver, Settings.System.SCREEN_BRIGHTNESS, screenBrightness);
    }
}
