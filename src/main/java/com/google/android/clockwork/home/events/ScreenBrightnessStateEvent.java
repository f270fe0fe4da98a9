package com.google.android.clockwork.home.events;

/**
 * Describes the overall screen brightness of the device.
 */
public final class ScreenBrightnessStateEvent {
    /**
     * The current brightness of the screen.
     */
    private final int screenBrightness;

    /**
     * The brightness value is stored as given, without range clamping.
     */
    public ScreenBrightnessStateEvent(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    /**
     * Returns the current brightness of the screen.
     */
    public int getScreenBrightness() {
        return screenBrightness;
    }
}
