/*
 * Back reference from the controller to the config activity, through which it reaches the
 * activity's helper, callbacks and result fields.
 */
package com.google.android.clockwork.wcs.complications.providers;

final class LauncherProviderConfigActivity$LauncherAppConfigUi {
    final LauncherProviderConfigActivity activity;

    public LauncherProviderConfigActivity$LauncherAppConfigUi(LauncherProviderConfigActivity activity) {
        this.activity = activity;
    }
}
