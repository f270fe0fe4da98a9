/*
 * Callback holder that gives the fragment's click listener access to the controller, whose store,
 * complication ID and ui it uses.
 */
package com.google.android.clockwork.wcs.complications.providers;

final class LauncherProviderConfigController$1 {
    final LauncherProviderConfigController controller;

    public LauncherProviderConfigController$1(LauncherProviderConfigController controller) {
        this.controller = controller;
    }
}
