/*
 * Holds the config activity so callbacks can read its flags, set its result and finish it.
 */
package com.google.android.clockwork.home.complications.providers;

final class LauncherProviderConfigController$Ui {
    public final LauncherProviderConfigActivity activity;

    LauncherProviderConfigController$Ui(LauncherProviderConfigActivity activity) {
        this.activity = activity;
    }
}
