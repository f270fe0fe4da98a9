/*
 * Holds the objects that the startup pieces read. The XML-parsing Callable uses context, and the
 * future listener uses the observer and the preferences flag "system_setting_sync_done". The
 * constructor only stores the references and starts no work.
 */
package com.google.android.clockwork.wcs.settingsync;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.concurrent.IExecutors;

public final class SystemSettingsController {

  public final IExecutors executors;
  public final SystemSettingsObserver systemSettingsObserver;
  public final Context context;
  public final SharedPreferences sharedPreferences;


  public SystemSettingsController(
      Context context,
      IExecutors executors,
      SystemSettingsObserver systemSettingsObserver,
      SharedPreferences sharedPreferences) {
    this.context = context;
    this.executors = executors;
    this.systemSettingsObserver = systemSettingsObserver;
    this.sharedPreferences = sharedPreferences;
  }
}
