/*
 * Watches the global theater_mode_on setting and turns each real change into a touch-disable or
 * touch-enable broadcast. When the mode turns on, it also starts the settings app's theater mode
 * service. It caches the last accepted value, first read in the constructor, and ignores
 * notifications that leave the value unchanged. Turning the mode on before the setup wizard has
 * run is undone by writing 0 back. That write fires onChange again, which then matches the cached
 * false and does nothing.
 */
package com.google.android.clockwork.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

final class LongLivedProcessInitializer$TheaterModeSettingsObserver extends ContentObserver {
    public final Context mContext;
    public boolean mTheaterModeEnabled;

    public LongLivedProcessInitializer$TheaterModeSettingsObserver(Handler handler, Context context) {
        super(handler);
        this.mContext = context;
        this.mTheaterModeEnabled = Settings.Global.getInt(this.mContext.getContentResolver(), "theater_mode_on", 0) == 1;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        boolean theaterModeEnabled = Settings.Global.getInt(this.mContext.getContentResolver(), "theater_mode_on", 0) == 1;
        if (theaterModeEnabled != this.mTheaterModeEnabled) {
            // Example: a change from 0 to 1 while setup_wizard_has_run is 0 fails this test and is
            // reset below; a change from 1 to 0 always passes.
            if (!theaterModeEnabled || Settings.System.getInt(this.mContext.getContentResolver(), "setup_wizard_has_run", 0) != 0) {
                // The cache changes only on this accepted path, so a rejected turn-on leaves it
                // false.
                this.mTheaterModeEnabled = theaterModeEnabled;
                Intent intent;
                if (this.mTheaterModeEnabled) {
                    intent = new Intent("com.google.android.wearable.home.action.DISABLE_TOUCH");
                } else {
                    intent = new Intent("com.google.android.wearable.home.action.ENABLE_TOUCH");
                }
                this.mContext.sendBroadcast(intent);
                if (this.mTheaterModeEnabled) {
                    Intent intent2 = new Intent();
                    intent2.setComponent(new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.StartTheaterModeService"));
                    this.mContext.startService(intent2);
                }
            } else {
                // Theater mode is not allowed before the setup wizard has run.
                Settings.Global.putInt(this.mContext.getContentResolver(), "theater_mode_on", 0);
            }
        }
    }
}
