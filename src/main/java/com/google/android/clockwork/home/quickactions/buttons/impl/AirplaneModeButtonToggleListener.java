package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.AirplaneModeStateEvent;
import unnamed.ButtonToggleListener;
import unnamed.EventHandler;

/**
 * Checked state mirrors each event; start does nothing because state only arrives through events.
 */
public class AirplaneModeButtonToggleListener extends ButtonToggleListener {
    @EventHandler
    public void onAirplaneModeState(AirplaneModeStateEvent event) {
        setChecked(event.enabled);
    }

    @Override
    public final void start() {
    }
}
