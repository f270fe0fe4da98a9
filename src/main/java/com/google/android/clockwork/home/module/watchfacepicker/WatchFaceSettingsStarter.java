/*
 * Holds a Context, stored as given, for other code to use.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.Context;

public final class WatchFaceSettingsStarter {
  public final Context context;

  public WatchFaceSettingsStarter(Context cxt) {
    context = cxt;
  }

}
