package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.ButtonToggleListener;
import unnamed.EventHandler;
import unnamed.WetModeStateEvent;

/**
 * Checked state mirrors each wet mode event; start does nothing.
 */
public class TouchLockButtonToggleListener extends ButtonToggleListener {
    @EventHandler
    public void onWetModeStateEvent(WetModeStateEvent event) {
        setChecked(event.enabled);
    }

    @Override
    public final void start() {
    }
}
