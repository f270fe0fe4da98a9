/*
 * Wraps the config fragment so that code can reach its preference screen and host activity.
 */
package com.google.android.clockwork.home.complications.providers;

final class LauncherProviderConfigController$ConfigUi {
    public final LauncherProviderConfigFragment fragment;

    LauncherProviderConfigController$ConfigUi(LauncherProviderConfigFragment fragment) {
        this.fragment = fragment;
    }
}
