/*
 * One preference row per app, showing its icon and label; it keeps the item so the fragment's
 * shared click listener can read its component back.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Context;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreference;

final class LauncherProviderConfigFragment$LauncherAppPreference extends WearPreference {
    public final LauncherProviderConfigController$LauncherAppItem app;
    final LauncherProviderConfigFragment fragment;

    public LauncherProviderConfigFragment$LauncherAppPreference(LauncherProviderConfigFragment fragment, Context context, LauncherProviderConfigController$LauncherAppItem app) {
        super(context);
        this.fragment = fragment;
        this.app = app;
        setIcon(app.icon);
        setTitle(app.name);
        setEnabled(true);
        // All rows share the fragment's single listener, which is a field initializer and so
        // already set here.
        setOnPreferenceClickListener(fragment.clickListener);
    }
}
