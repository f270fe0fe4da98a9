/*
 * Handles toggles of an app's all-notifications switch. The new checked state, inverted, is sent
 * to the screen's ChannelsConfig for that app's package. Only when that call returns a positive
 * count is the switch title updated and the change accepted.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.preference.Preference;
import android.preference.SwitchPreference;

import com.google.android.clockwork.settings.ChannelsConfig;

final class AppChannelPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    private final AppChannelPreferenceScreen screen;
    private final SwitchPreference switchPreference;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        AppChannelPreferenceScreen screen = this.screen;
        SwitchPreference switchPreference = this.switchPreference;
        boolean isChecked = Boolean.TRUE.equals(obj);
        // A result of zero or less counts as failure, so a result of 0 leaves the title alone and
        // makes the method return false.
        boolean blockOrUnblockApp = screen.channelsConfig.blockOrUnblockApp(screen.context, !isChecked, screen.appPackage) > 0;
        if (blockOrUnblockApp) {
            AppChannelPreferenceScreen.updateAllNotificationsTitle(switchPreference, isChecked);
        }
        // Returning false makes the framework keep the switch at its old state, so the switch and
        // its title stay in step.
        return blockOrUnblockApp;
    }

    AppChannelPreferenceChangeListener(AppChannelPreferenceScreen appChannelPreferenceScreen, SwitchPreference switchPreference2) {
        this.screen = appChannelPreferenceScreen;
        this.switchPreference = switchPreference2;
    }
}
