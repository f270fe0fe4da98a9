package com.google.android.clockwork.home.screenbrightness;

import android.content.Context;
import android.provider.Settings;

/**
 * A helper class that turns on theater mode through the global setting.
 */
public final class TheaterModeWriter {
  private final Context context;

  public TheaterModeWriter(Context context) {
    this.context = context;
  }

  public final void startTheaterMode() {
    // Only ever writes 1. Nothing in this class turns theater mode off.
    Settings.Global.putInt(context.getContentResolver(),
            "theater_mode_on", 1);
  }
}
