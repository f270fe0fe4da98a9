/*
 * Reacts to theater mode setting changes by re-reading the setting in a background task. Back in
 * onPostExecute, it updates TheaterModeModule's field and emits its event only when the value
 * changed.
 */
package com.google.android.clockwork.home2.module.theatermode;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

final class TheaterModeSettingsObserver extends ContentObserver {
    private final TheaterModeModule module;

    public TheaterModeSettingsObserver(TheaterModeModule module, Handler handler) {
        super(handler);
        this.module = module;
    }

    public void onChange(boolean selfChange, Uri uri) {
        new CwAsyncTask<Void, Void, Boolean>("TheaterModeModule") {
            protected final Boolean doInBackground(Void... voids) {
                return Settings.Global.getInt(module.mContext.getContentResolver(), "theater_mode_on", 0) == 1;
            }

            protected final void onPostExecute(Boolean isActive) {
                // Comparing first suppresses notifications that leave the value unchanged; the
                // selfChange and uri arguments are not used at all.
                if (isActive != module.mTheaterModeActive) {
                    module.mTheaterModeActive = isActive;
                    module.mModuleBus.emit(module.produceEvent());
                }
            }
        }.submitOrderedBackground(new Void[0]);
    }
}
