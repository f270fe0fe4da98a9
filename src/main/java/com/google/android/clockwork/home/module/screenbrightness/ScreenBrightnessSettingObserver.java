/*
 * Forwards every change notification for the observed brightness setting to the module, which
 * rereads the value; the flag and the URI are ignored.
 */
package com.google.android.clockwork.home.module.screenbrightness;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class ScreenBrightnessSettingObserver extends ContentObserver {
  private final ScreenBrightnessModule module;

  public ScreenBrightnessSettingObserver(ScreenBrightnessModule screenBrightnessModule, Handler handler) {
    super(handler);
    this.module = screenBrightnessModule;
  }

  @Override
  public final void onChange(boolean z, Uri uri) {
    module.fetchCurrentBrightness();
  }
}
