/*
 * Mirrors wet mode from each WetModeStateEvent into the touch lock button's checked state; start
 * needs no setup, since state arrives only through events.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.ButtonToggleListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.events.WetModeStateEvent;

public class TouchLockButtonToggleListener extends ButtonToggleListener {
    @Subscribe
    public void onWetModeStateEvent(WetModeStateEvent event) {
        setChecked(event.inWetMode);
    }

    @Override
    public final void start() {
    }
}
