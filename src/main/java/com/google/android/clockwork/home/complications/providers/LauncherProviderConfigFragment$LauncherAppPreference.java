/*
 * A chooser row that shows one app's icon and label. It keeps the app item so the shared click
 * listener can read which component was picked.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.Context;
import android.preference.Preference;

final class LauncherProviderConfigFragment$LauncherAppPreference extends Preference {
    public final LauncherProviderConfigController$LauncherAppItem app;
    private final LauncherProviderConfigFragment fragment;

    public LauncherProviderConfigFragment$LauncherAppPreference(LauncherProviderConfigFragment fragment, Context context, LauncherProviderConfigController$LauncherAppItem app) {
        super(context);
        this.fragment = fragment;
        this.app = app;
        setIcon(this.app.icon);
        setTitle(this.app.name);
        setEnabled(true);
        // Every row shares the fragment's single listener, which the fragment's constructor
        // creates before any row is built.
        setOnPreferenceClickListener(fragment.clickListener);
    }
}
