/*
 * Mirrors each airplane-mode state event onto the toggle's on state. initialize does nothing, so
 * the button keeps the base class's state until the first event arrives.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import com.google.android.clockwork.home.events.AirplaneModeStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.Subscriber;

public class AirplaneModeButtonToggleListener extends ButtonToggleListenerBase {
    @Override
    public void initialize() {
        // nothing
    }

    @Subscriber
    public void onAirplaneModeState(final AirplaneModeStateEvent airplaneModeStateEvent) {
        this.setButtonIsOn(airplaneModeStateEvent.inAirplaneMode);
    }
}
