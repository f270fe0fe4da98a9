/*
 * Drives a battery-saver toggle. The button shows whether power-save mode is on, and it cannot be
 * toggled while the device is plugged in. A confirmation step is needed only when turning saver
 * on. That step stops applying once the user has clicked the button and confirmed the dialog
 * MAX_TIMES_TO_SHOW_DIALOG_FROM_QSS times. A preference listener registered in initialize and
 * removed in onDestroy watches for that limit.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.SharedPreferences;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.Subscriber;

public class BatterySaverButtonToggleListener extends ButtonToggleListenerBase {
    private static final int MAX_TIMES_TO_SHOW_DIALOG_FROM_QSS = 5;
    private final SharedPreferences batterySaverPrefs;
    private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferencesListener;

    public BatterySaverButtonToggleListener(final SharedPreferences batterySaverPrefs) {
        this.batterySaverPrefs = batterySaverPrefs;
    }

    private boolean canShowDialog() {
        // True until both conditions hold: the button was clicked and the confirm count has
        // reached 5. For example, clicked with a count of 4 is true; clicked with a count of 5 is
        // false.
        return !this.batterySaverPrefs.getBoolean("clicked_battery_saver_button", false) || this.batterySaverPrefs.getInt("dialog_confirmed_count", 0) < MAX_TIMES_TO_SHOW_DIALOG_FROM_QSS;
    }

    @Override
    public void initialize() {
        // Runs on any preference change, but it only ever turns the confirmation off; the next
        // battery event can turn it on again.
        this.sharedPreferencesListener = (sharedPreferences, s) -> {
            if (!this.canShowDialog()) {
                this.setWaitForConfirmationToToggle(false);
            }
        };
        this.batterySaverPrefs.registerOnSharedPreferenceChangeListener(this.sharedPreferencesListener);
        this.setWaitForConfirmationToToggle(this.canShowDialog());
    }

    @Subscriber
    public void onBatteryChargeStateEvent(final BatteryChargeStateEvent batteryChargeStateEvent) {
        this.setButtonIsOn(batteryChargeStateEvent.powerSaveMode);
        this.setButtonCanToggle(!batteryChargeStateEvent.plugged);
        // Confirmation is needed only when saver is off, so that switching it on asks first while
        // switching it off never does.
        this.setWaitForConfirmationToToggle(!batteryChargeStateEvent.powerSaveMode && this.canShowDialog());
    }

    @Override
    public void onDestroy() {
        this.batterySaverPrefs.unregisterOnSharedPreferenceChangeListener(this.sharedPreferencesListener);
    }
}
