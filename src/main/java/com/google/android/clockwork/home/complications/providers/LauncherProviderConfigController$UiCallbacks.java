/*
 * Gives the fragment and its click listener access to the controller's app list, store and
 * complication id.
 */
package com.google.android.clockwork.home.complications.providers;

final class LauncherProviderConfigController$UiCallbacks {
    public final LauncherProviderConfigController controller;

    LauncherProviderConfigController$UiCallbacks(LauncherProviderConfigController controller) {
        this.controller = controller;
    }
}
