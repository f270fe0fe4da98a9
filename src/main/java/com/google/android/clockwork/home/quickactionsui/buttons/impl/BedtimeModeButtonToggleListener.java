/*
 * Controls a bedtime-mode toggle. Confirmation follows the SHOW_BEDTIME_DIALOG preference, which
 * counts as true when unset. toggleButtonOff lets callers force the displayed state off directly.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.SharedPreferences;

import com.google.android.clockwork.sysui.events.BedtimeModeStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.Subscriber;

public class BedtimeModeButtonToggleListener extends ButtonToggleListenerBase {
    private final SharedPreferences defaultPrefs;

    public BedtimeModeButtonToggleListener(final SharedPreferences defaultPrefs) {
        this.defaultPrefs = defaultPrefs;
    }

    @Override
    public void initialize() {
        this.setWaitForConfirmationToToggle(this.defaultPrefs.getBoolean("SHOW_BEDTIME_DIALOG", true));
    }

    public void toggleButtonOff() {
        this.setButtonIsOn(false);
    }

    @Subscriber
    public void onBedtimeModeStateEvent(final BedtimeModeStateEvent bedtimeModeStateEvent) {
        throw null;
    }
}
