/*
 * Declares subscribing a binding to a setting's changes and writing it a new value.
 */
package com.google.android.clockwork.wcs.settingsync;

public interface WatchSettingSyncManager {
  void subscribeTo(SystemSettingsInfo spec, SystemSettingsObserver$$ExternalSyntheticLambda0 binding);
  void set(SystemSettingsInfo spec, String newValue);
}
