/*
 * Keeps the activity given at construction in a public final field.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.app.Activity;

public final class WatchFaceSettingsStarter {
  public final Activity mActivity;

  public WatchFaceSettingsStarter(Activity activity) {
    this.mActivity = activity;
  }
}
