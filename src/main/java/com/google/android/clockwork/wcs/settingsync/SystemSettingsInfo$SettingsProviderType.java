/*
 * Names the three settings tables. settingsPath is the URI path segment used in the observer's map
 * keys and matched in onChange; providerType is a capitalized form of the same name.
 */
package com.google.android.clockwork.wcs.settingsync;

public enum SystemSettingsInfo$SettingsProviderType {
  GLOBAL("global", "Global"),
  SYSTEM("system", "System"),
  SECURE("secure", "Secure");
  public final String settingsPath;
  public final String providerType;

  private SystemSettingsInfo$SettingsProviderType(String path, String type) {
    this.settingsPath = path;
    this.providerType = type;
  }
}
