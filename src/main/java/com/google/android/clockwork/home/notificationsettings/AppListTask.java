/*
 * Loads the app list off the main thread and fills a preference screen with it. doInBackground
 * wraps every installed application in an AppEntry, sorts the entries and keeps those the given
 * AppFilter passes. onPostExecute then swaps the loading placeholder for one AppPreference per
 * entry. In the all-non-system mode it also appends a link that reopens the settings fragment for
 * system apps.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

final class AppListTask extends CwAsyncTask {
    private final AppFilter appFilter;
    private final PreferenceScreen preferenceScreen;
    private final Preference loading;
    private final AppListPreferenceScreen screen;

    AppListTask(AppListPreferenceScreen appListPreferenceScreen, String str, AppFilter appFilter2, PreferenceScreen preferenceScreen2, Preference preference) {
        super(str);
        this.screen = appListPreferenceScreen;
        this.appFilter = appFilter2;
        this.preferenceScreen = preferenceScreen2;
        this.loading = preference;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List<AppEntry> list = (List) obj;
        this.preferenceScreen.removePreference(this.loading);
        for (AppEntry entry : list) {
            this.preferenceScreen.addPreference(new AppPreference(this.screen.context, entry));
        }
        // The system and disabled lists end with their app rows alone.
        if (this.screen.filter == AppListFilter.ALL_NON_SYSTEM_APPS) {
            Preference preference = new Preference(this.screen.context);
            preference.setTitle(R.string.notification_settings_system_apps_title);
            preference.setIcon(R.drawable.ic_cc_settings_more_horizontal);
            preference.setFragment(NotificationSettingsPreferenceFragment.class.getName());
            Bundle extras = preference.getExtras();
            int i = AppListFilter.SYSTEM_APPS;
            // The filter is passed on as a zero-based index.
            int i2 = i - 1;
            // SYSTEM_APPS is 2, so this branch is taken and the extra carries 1.
            if (i != 0) {
                extras.putInt("app_list_filter", i2);
                this.preferenceScreen.addPreference(preference);
                return;
            }
            throw null;
        }
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        List entries = new ArrayList();
        // 128 is PackageManager.GET_META_DATA, so each ApplicationInfo carries its metadata.
        for (ApplicationInfo info : this.screen.context.getPackageManager().getInstalledApplications(128)) {
            entries.add(new AppEntry(this.screen.context, info));
        }
        // Sorting before filtering means the filtered list keeps the alphabetical order, and an
        // empty install list just yields an empty result.
        entries.sort(AppEntry.ALPHA_COMPARATOR);
        AppFilter appFilter = this.appFilter;
        List filtered = new ArrayList();
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            AppEntry appEntry = (AppEntry) entries.get(i);
            if (appFilter.passesFilter(appEntry)) {
                filtered.add(appEntry);
            }
        }
        return filtered;
    }
}
