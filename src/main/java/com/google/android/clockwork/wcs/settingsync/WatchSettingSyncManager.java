package com.google.android.clockwork.wcs.settingsync;

/**
 * Subscribes system settings to synced watch values and pushes new values.
 */
public interface WatchSettingSyncManager {
  void subscribeTo(SystemSettingsInfo spec, SystemSettingsObserverBinding binding);
  void set(SystemSettingsInfo spec, String newValue);
}
