/*
 * Holds the controller to which BrightnessReadWriter$12 gives the sorted brightness levels.
 */
package com.google.android.clockwork.home.screenbrightness;

public final class BrightnessReadWriter$BrightnessLevelsCallback {

    public final ScreenBrightnessController controller;

    BrightnessReadWriter$BrightnessLevelsCallback(ScreenBrightnessController controller) {
        this.controller = controller;
    }
}
