/*
 * Mirrors wet-mode state on the touch-lock quick-action button: each WetModeStateEvent turns the
 * button on in wet mode and off otherwise.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import com.google.android.clockwork.sysui.events.WetModeStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.Subscriber;

public class TouchLockButtonToggleListener extends ButtonToggleListenerBase {
  public TouchLockButtonToggleListener() {}

  @Override
  public void initialize() {
    // nothing to initialize
  }

  @Subscriber
  public void onWetModeStateEvent(WetModeStateEvent event) {
    setButtonIsOn(event.inWetMode);
  }
}
