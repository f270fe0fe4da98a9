package com.google.android.clockwork.home.developer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.settings.SettingsContract;

/**
 * Developer Options abstracted from Settings.
 */
public final class DeveloperOptions {

  public final Context context;

  public final SharedPreferences sharedPrefs;

  /**
   * Not assigned here. It stays null until set by a caller.
   */
  public SharedPreferences.OnSharedPreferenceChangeListener listener;

  public boolean forceAmbientLowBit;

  public boolean forceBurnInProtection;

  public boolean enhancedDebugging;

  /**
   * Creates the options and reads the current developer settings.
   *
   * @param context A context.
   */
  public DeveloperOptions(Context context) {
    this.context = context;
    // The read methods below query the settings content resolver and never use these preferences.
    this.sharedPrefs = CwPrefs.wrap(context, "developer_preferences");
    // Each flag is read once here. It only changes when the matching read method is called again.
    readBurnInConfig();
    readAmbientConfig();
    readEnhancedDebuggingConfig();
  }

  /*
   * Developer override of low bit ambient mode.
   */
  void readAmbientConfig() {
    // The flag reflects the setting only as of the last call.
    forceAmbientLowBit = SettingsContract.queryIsValueEqualsForKey(context.getContentResolver(),
        SettingsContract.AMBIENT_CONFIG_URI, "ambient_low_bit_enabled_dev");
  }

  /*
   * Developer override of burn in protection mode.
   */
  void readBurnInConfig() {
    forceBurnInProtection = SettingsContract.queryIsValueEqualsForKey(context.getContentResolver(),
        SettingsContract.BURN_IN_CONFIG_URI, "burn_in_protection_dev");
  }

  /*
   * Full Debugging Enhancement
   */
  void readEnhancedDebuggingConfig() {
    enhancedDebugging = SettingsContract.queryIsValueEqualsForKey(context.getContentResolver(),
        SettingsContract.ENHANCED_DEBUGGING_CONFIG_URI, "enhanced_debugging");
  }
}
