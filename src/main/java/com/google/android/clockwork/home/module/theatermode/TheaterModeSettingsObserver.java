/*
 * Reacts to changes of the theater mode setting by reading it again in the background task and
 * passing the result into TheaterModeModule. A new event is emitted only when the value differs
 * from the module's cached flag.
 */
package com.google.android.clockwork.home.module.theatermode;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

/**
 * Observes whether the theater mode setting has been turned on or off.
 */
final class TheaterModeSettingsObserver extends ContentObserver {
    private final TheaterModeModule module;

    public TheaterModeSettingsObserver(TheaterModeModule module, Handler handler) {
        super(handler);
        this.module = module;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        new CwAsyncTask<Void, Void, Boolean>("TheaterModeModule") {
            @Override
            protected Boolean doInBackground(Void... params) {
                return Settings.Global.getInt(module.context.getContentResolver(),
                        "theater_mode_on", 0) == 1;
            }

            @Override
            protected void onPostExecute(Boolean enabled) {
                // Example: the cached flag is false and the setting is now 1, so enabled is true;
                // the flag is updated and an event carrying true is emitted. A repeated notice
                // while the setting is still 1 returns here.
                if (enabled == module.theaterModeActive) {
                    return;
                }
                module.theaterModeActive = enabled;
                module.moduleBus.emit(module.produceEvent());
            }
        }.submitOrderedBackground();
    }
}
