/*
 * Mirrors airplane mode from each AirplaneModeStateEvent into the button's checked state; start
 * needs no setup, since state arrives only through events.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import unnamed.ButtonToggleListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

public class AirplaneModeButtonToggleListener extends ButtonToggleListener {
    @Subscribe
    public void onAirplaneModeState(AirplaneModeStateEvent event) {
        setChecked(event.inAirplaneMode);
    }

    @Override
    public final void start() {
    }
}
