/*
 * Hides the button while the last reported brightness mode is 1 and shows it for any other mode.
 * Before any event the field holds -1, which dump reports, and visibility is not set until an
 * event arrives.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import unnamed.IndentingPrinter;

import com.google.android.clockwork.home.events.BrightnessModeStateEvent;

import unnamed.Subscriber;
import unnamed.VisibilityListener;

public class ScreenBrightnessButtonVisibilityListener extends VisibilityListener {
  private int brightnessMode = -1;

  @Subscriber
  public void onBrightnessModeChanged(BrightnessModeStateEvent brightnessModeEvent) {
    brightnessMode = brightnessModeEvent.brightnessMode;
    setVisible(brightnessMode != 1);
  }

  @Override
  protected final void dump(IndentingPrinter iw) {
    iw.printKeyValue("brightnessMode", this.brightnessMode);
  }
}
