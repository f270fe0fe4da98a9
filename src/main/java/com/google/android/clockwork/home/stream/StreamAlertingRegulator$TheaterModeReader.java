/*
 * Reads the global theater_mode_on setting through the context's content resolver on each call; an
 * absent setting defaults to 0, meaning off.
 */
package com.google.android.clockwork.home.stream;

import android.content.Context;
import android.provider.Settings;

final class StreamAlertingRegulator$TheaterModeReader {
  private final Context context;

  public final boolean isTheaterModeEnabled() {
    return Settings.Global.getInt(
        context.getContentResolver(), "theater_mode_on", 0)
        != 0;
  }

  StreamAlertingRegulator$TheaterModeReader(Context context) {
    this.context = context;
  }
}
