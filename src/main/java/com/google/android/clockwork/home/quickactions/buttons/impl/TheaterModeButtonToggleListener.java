/*
 * Mirrors theater mode from each TheaterModeStateEvent into the button's checked state; start
 * needs no setup, since state arrives only through events.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.ButtonToggleListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.events.TheaterModeStateEvent;

public class TheaterModeButtonToggleListener extends ButtonToggleListener {
    @Subscribe
    public void onTheaterModeStateEvent(TheaterModeStateEvent event) {
        setChecked(event.inTheaterMode);
    }

    @Override
    public final void start() {
    }
}
