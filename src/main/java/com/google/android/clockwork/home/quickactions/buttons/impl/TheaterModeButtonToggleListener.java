package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.ButtonToggleListener;
import unnamed.EventHandler;
import unnamed.TheaterModeStateEvent;

/**
 * Checked state mirrors each event; start has nothing to load.
 */
public class TheaterModeButtonToggleListener extends ButtonToggleListener {
    @EventHandler
    public void onTheaterModeStateEvent(TheaterModeStateEvent event) {
        setChecked(event.enabled);
    }

    @Override
    public final void start() {
    }
}
