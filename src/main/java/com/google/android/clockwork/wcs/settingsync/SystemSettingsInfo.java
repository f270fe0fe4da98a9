/*
 * Abstract description of one synced setting: the table and key it lives under, its value type,
 * its feature and sync names, a shared flag and an optional default. AutoValue_SystemSettingsInfo
 * supplies the stored values.
 */
package com.google.android.clockwork.wcs.settingsync;

public abstract class SystemSettingsInfo {
  public abstract SystemSettingsInfo$SettingsProviderType provider();

  public abstract String systemKey();

  public abstract SystemSettingsInfo$SettingsType type();

  public abstract String featureKey();

  public abstract String wearKey();

  public abstract boolean isShared();

  public abstract String defaultValue();
}
