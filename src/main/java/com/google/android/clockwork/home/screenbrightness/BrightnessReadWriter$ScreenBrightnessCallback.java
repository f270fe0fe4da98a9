/*
 * Holds the controller that BrightnessReadWriter$6 updates with a freshly read manual brightness.
 */
package com.google.android.clockwork.home.screenbrightness;

public final class BrightnessReadWriter$ScreenBrightnessCallback {

  public final ScreenBrightnessController controller;

  BrightnessReadWriter$ScreenBrightnessCallback(ScreenBrightnessController controller) {
    this.controller = controller;
  }
}
