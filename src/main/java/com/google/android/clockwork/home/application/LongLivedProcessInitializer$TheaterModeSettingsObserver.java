/*
 * Watches the global theater_mode_on setting and turns each real change into a touch disable or
 * enable broadcast, starting the settings app's theater mode service when the mode turns on. The
 * last seen value lives in theaterModeEnabled, and theater mode is refused before the setup wizard
 * has run.
 */
package com.google.android.clockwork.home.application;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

final class LongLivedProcessInitializer$TheaterModeSettingsObserver extends ContentObserver {
  private final Context context;
  private boolean theaterModeEnabled;

  public LongLivedProcessInitializer$TheaterModeSettingsObserver(Handler handler, Context context) {
    super(handler);
    this.context = context;
    // A missing setting counts as 0, so the mode starts off unless the value is exactly 1.
    theaterModeEnabled =
        Settings.Global.getInt(this.context.getContentResolver(), "theater_mode_on", 0) == 1;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    boolean newTheaterModeValue =
        Settings.Global.getInt(context.getContentResolver(), "theater_mode_on", 0) == 1;

    if (newTheaterModeValue != theaterModeEnabled) {
      // Turn theater mode back off while the setup wizard has not run yet.
      if (newTheaterModeValue
          && Settings.System.getInt(context.getContentResolver(),
          "setup_wizard_has_run", 0)
          == 0) {
        // Returning here leaves the cache false; the change notification caused by this write
        // reads 0, matches the cache and does nothing. A missing setup_wizard_has_run counts as
        // not run.
        Settings.Global.putInt(context.getContentResolver(), "theater_mode_on", 0);
        return;
      }

      theaterModeEnabled = newTheaterModeValue;
      Intent intent =
          new Intent(
              theaterModeEnabled
                  ? "com.google.android.wearable.home.action.DISABLE_TOUCH"
                  : "com.google.android.wearable.home.action.ENABLE_TOUCH");
      context.sendBroadcast(intent);
      // Example: cache false, setting becomes 1, wizard has run, so DISABLE_TOUCH is sent and the
      // service started.
      if (theaterModeEnabled) {
        Intent helperIntent = new Intent();
        helperIntent.setComponent(
            new ComponentName(
                "com.google.android.apps.wearable.settings",
                "com.google.android.clockwork.settings.StartTheaterModeService"));
        context.startService(helperIntent);
      }
    }
  }
}
