/*
 * A list row for one app that shows its label and icon. Tapping it opens the notification settings
 * fragment with the package and name passed as the "app_pkg" and "app_name" extras.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;
import android.preference.Preference;

final class AppPreference extends Preference {
    public AppPreference(Context context, AppEntry appEntry) {
        super(context);
        setTitle(appEntry.label);
        setFragment(NotificationSettingsPreferenceFragment.class.getName());
        getExtras().putString("app_pkg", appEntry.packageName);
        getExtras().putString("app_name", appEntry.label);
        setIcon(appEntry.icon);
    }
}
