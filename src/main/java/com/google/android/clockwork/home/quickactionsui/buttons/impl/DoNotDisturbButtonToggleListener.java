/*
 * Drives a Do Not Disturb toggle from interruption-filter events. In legacy mode the button simply
 * mirrors whether the filter is restrictive. Otherwise the button shows on only when the filter is
 * restrictive and the global bedtime_mode setting is off. A pending bedtimeWasOn flag instead
 * makes the handler request filter 2 from the notification backend and skip the update.
 * Confirmation before turning DND on is needed only on Android R or newer, outside legacy mode,
 * while SHOW_DND_DIALOG is true or unset.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.sysui.events.InterruptionFilterStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.DoNotDisturbButtonStateListener;
import unnamed.DoNotDisturbEnabler;
import unnamed.LogUtil;
import unnamed.Provider2;
import unnamed.StreamManagerFacade;
import unnamed.Subscriber;

public class DoNotDisturbButtonToggleListener extends ButtonToggleListenerBase {
    private static final String TAG = "DNDToggle";
    private final ContentResolver contentResolver;
    private final DoNotDisturbEnabler dndEnabler;
    private final boolean isLegacyDndOn;
    private final Provider2<StreamManagerFacade> notificationBackend;
    private final DoNotDisturbButtonStateListener stateListener;
    private final SharedPreferences sharedPrefs;

    @Subscriber
    public void onInterruptionFilterState(final InterruptionFilterStateEvent interruptionFilterStateEvent) {
        // For example, filter 3 gives false, so buttonIsOn is true; filter 1 gives true, so the
        // button is off.
        final boolean allowsLowPriorityInterruption = this.allowsLowPriorityInterruption(interruptionFilterStateEvent.interruptionFilter);
        boolean setWaitForConfirmationToToggle = false;
        final boolean buttonIsOn = !allowsLowPriorityInterruption;
        if (this.isLegacyDndOn) {
            this.setButtonIsOn(buttonIsOn);
            return;
        }
        // Bedtime mode hides the DND state, so the button shows off while bedtime_mode is nonzero
        // even if the filter is restrictive.
        final boolean b = buttonIsOn && !this.isBedtimeModeOn();
        LogUtil.debug("DNDToggle", "Filter: "+buttonIsOn+" BTM: "+this.isBedtimeModeOn());
        final boolean enabled = this.stateListener.enabled;
        // After bedtime ends, the handler requests filter 2 and clears the flag. It returns before
        // touching the button, so this event leaves the button and confirmation state unchanged.
        if (this.dndEnabler.bedtimeWasOn) {
            this.notificationBackend.get().requestInterruptionFilter(2);
            this.dndEnabler.bedtimeWasOn = false;
            return;
        }
        this.setButtonIsOn(b);
        // Confirmation applies only when the button is off, that is, when the next tap would turn
        // DND on.
        if (!b && this.shouldShowDialog()) {
            setWaitForConfirmationToToggle = true;
        }
        this.setWaitForConfirmationToToggle(setWaitForConfirmationToToggle);
    }

    public DoNotDisturbButtonToggleListener(final boolean isLegacyDndOn, final SharedPreferences sharedPrefs, final ContentResolver contentResolver, final DoNotDisturbEnabler dndEnabler, final Provider2<StreamManagerFacade> notificationBackend, final DoNotDisturbButtonStateListener stateListener) {
        this.isLegacyDndOn = isLegacyDndOn;
        this.sharedPrefs = sharedPrefs;
        this.contentResolver = contentResolver;
        this.dndEnabler = dndEnabler;
        this.notificationBackend = notificationBackend;
        this.stateListener = stateListener;
    }

    private boolean allowsLowPriorityInterruption(final int interruptionFilter) {
        // Filters 2, 3 and 4 block low-priority interruptions; any other value, including unknown
        // ones, counts as allowing them.
        switch (interruptionFilter) {
            case 2: // PRIORITY
            case 3: // NONE
            case 4: // ALARMS
                return false;
        }
        return true;
    }

    @Override
    public void initialize() {
        this.setWaitForConfirmationToToggle(this.shouldShowDialog());
    }

    public boolean isBedtimeModeOn() {
        // A missing setting reads as 0, so bedtime mode counts as off.
        return Settings.Global.getInt(this.contentResolver, "bedtime_mode", 0) != 0;
    }

    public boolean shouldShowDialog() {
        final boolean isLegacyDndOn = this.isLegacyDndOn;
        boolean setWaitForConfirmationToToggle = false;
        if (!isLegacyDndOn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setWaitForConfirmationToToggle = true;
        }
        return setWaitForConfirmationToToggle && this.sharedPrefs.getBoolean("SHOW_DND_DIALOG", true);
    }
}
