package com.google.android.clockwork.settings;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;

/**
 * Manages user-configurable smart illuminate support.
 */
public final class SmartIlluminateConfig {

  /**
   * Current enablement state of smart illuminate settings control.
   */
  public boolean enabledState;

  /**
   * Observer that refreshes the enabled state on changes.
   */
  public ContentObserver observer = null;

  /**
   * Handler to be used during initialization of ContentObserver. {@code null} until registered.
   */
  public Handler handler = null;

  public final Context context;

  public SmartIlluminateConfig(Context context) {
    // The application context is kept so this long-lived config does not hold an Activity or
    // Service alive.
    this.context = context.getApplicationContext();
  }

  /**
   * Refreshes all values using primary settings.
   *
  * @param context used to query the settings.
  */
  public final void readValues(Context context) {
    boolean enabled = false;
    // When this flag is off, the provider is never queried and the state stays false.
    if ((Boolean) GKeys.SMART_ILLUMINATE_ENABLED.retrieve()) {
      int status = SettingsContract.queryIsValueEqualsForKeyStrict(
          context.getContentResolver(), SettingsContract.SMART_ILLUMINATE_ENABLED_URI,
          "smart_illuminate_enabled");
      // -1 marks a failed query. It is logged and then treated as disabled, as is any value other
      // than 1.
      if (status == -1) {
        Log.e("SmartIllumConfig", "Error retrieving smart illuminate enabled state.");
      }
      enabled = (status == 1);
    }
    // The field is written once, after all checks.
    this.enabledState = enabled;
  }
}
