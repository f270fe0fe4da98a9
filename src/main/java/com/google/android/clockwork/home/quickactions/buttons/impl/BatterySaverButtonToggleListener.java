/*
 * Keeps the battery saver button in step with charge events: checked mirrors power save mode, the
 * button is disabled while plugged in, and it is highlighted only when power save is off and
 * shouldHighlight holds. start registers a preference listener and stop unregisters it, so the two
 * calls must be paired.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.SharedPreferences;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import unnamed.BatterySaverPreferenceChangeListener;
import unnamed.ButtonToggleListener;
import com.google.android.gsf.GservicesValue;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

public class BatterySaverButtonToggleListener extends ButtonToggleListener {

    private final SharedPreferences preferences;

    private final GservicesValue limitFlag;

    private final GservicesValue enabledFlag;

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    public BatterySaverButtonToggleListener(SharedPreferences preferences, GservicesValue limitFlag, GservicesValue enabledFlag) {
        this.preferenceChangeListener = new BatterySaverPreferenceChangeListener(this);
        this.preferences = preferences;
        this.limitFlag = limitFlag;
        this.enabledFlag = enabledFlag;
    }

    public final boolean shouldHighlight() {
        // True when the enabled flag is false or the limit flag is below 5; flag on with limit 7
        // gives false.
        return !((Boolean) this.enabledFlag.get()).booleanValue() || ((Integer) this.limitFlag.get()).intValue() < 5;
    }

    @Override
    public final void start() {
        this.preferences.registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
        setHighlighted(shouldHighlight());
    }

    @Subscribe
    public void onBatteryChargeStateEvent(BatteryChargeStateEvent event) {
        setChecked(event.powerSaveMode);
        setEnabled(!event.plugged);
        setHighlighted(!event.powerSaveMode && shouldHighlight());
    }

    @Override
    public final void stop() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceChangeListener);
    }
}
