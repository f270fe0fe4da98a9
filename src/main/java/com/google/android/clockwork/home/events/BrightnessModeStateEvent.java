package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;

/**
 * Describes the screen brightness mode of the device.  It is expected to be one of
 * {@link Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC} and
 * {@link Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL}.
 */
public final class BrightnessModeStateEvent implements SysUiEvent {
    /**
     * The screen brightness mode of the device.  It is expected to be one of
     * {@link Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC} and
     * {@link Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL}.
     */
    public final int brightnessMode;

    /**
     * The mode is stored unchecked, so a value outside the automatic and manual constants passes
     * straight through to subscribers.
     */
    public BrightnessModeStateEvent(int brightnessMode) {
        this.brightnessMode = brightnessMode;
    }
}
