/*
 * Immutable holder for the brightness mode that BrightnessModeModule emits.
 */
package com.google.android.clockwork.home2.module.brightnessmode;

public final class BrightnessModeStateEvent {
    public final int mBrightnessMode;

    BrightnessModeStateEvent(int brightnessMode) {
        mBrightnessMode = brightnessMode;
    }
}
