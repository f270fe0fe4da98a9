package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import com.google.android.clockwork.sysui.events.WetModeStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.Subscriber;

/**
 * A toggle listener that turns the touch lock toggle button on if the watch is in wet mode and
 * off if the watch is not in wet mode.
 */
public class TouchLockButtonToggleListener extends ButtonToggleListenerBase {
  /**
   * Nothing is read at start. The button keeps its default state until the first wet mode event
   * arrives.
   */
  @Override
  public void initialize() {}

  @Subscriber
  public void onWetModeStateEvent(WetModeStateEvent event) {
    setButtonIsOn(event.inWetMode);
  }
}
