package com.google.android.clockwork.home2.module.screenbrightness;

/**
 * Event indicating the system's current screen brightness setting.
 */
public final class ScreenBrightnessStateEvent {
    public final int screenBrightness;

    ScreenBrightnessStateEvent(final int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }
}
