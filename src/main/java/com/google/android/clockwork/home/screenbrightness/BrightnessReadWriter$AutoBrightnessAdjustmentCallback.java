/*
 * Holds the controller that BrightnessReadWriter$8 updates with a freshly read auto-brightness
 * adjustment.
 */
package com.google.android.clockwork.home.screenbrightness;

public final class BrightnessReadWriter$AutoBrightnessAdjustmentCallback {

    public final ScreenBrightnessController controller;

    BrightnessReadWriter$AutoBrightnessAdjustmentCallback(ScreenBrightnessController controller) {
        this.controller = controller;
    }
}
