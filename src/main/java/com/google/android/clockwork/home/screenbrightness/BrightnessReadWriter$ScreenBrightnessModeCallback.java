/*
 * Holds the module that BrightnessReadWriter$2 updates, and whose event it emits, when a freshly
 * read brightness mode differs.
 */
package com.google.android.clockwork.home.screenbrightness;

import com.google.android.clockwork.home.module.brightnessmode.BrightnessModeModule;

public final class BrightnessReadWriter$ScreenBrightnessModeCallback {

  public final BrightnessModeModule module;

  public BrightnessReadWriter$ScreenBrightnessModeCallback(BrightnessModeModule module) {
    this.module = module;
  }
}
