/*
 * Content observer that passes every notification about the watched setting to its
 * AirplaneModeModule, which then re-reads the value in the background.
 */
package com.google.android.clockwork.home.module.airplanemode;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class AirplaneModeSettingsObserver extends ContentObserver {
    private final AirplaneModeModule mModule;

    public AirplaneModeSettingsObserver(AirplaneModeModule airplaneModeModule, Handler handler) {
        super(handler);
        this.mModule = airplaneModeModule;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        // The change flag and URI are ignored, so every notification causes a full re-read.
        this.mModule.readSettingValue();
    }
}
