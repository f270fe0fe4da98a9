package com.google.android.clockwork.settings;

/**
 * Notified after the values cached by a {@link SettingsCache$UriSubscription} have been refreshed.
 */
public interface SettingsCache$UriSubscription$Listener {
  /**
   * Runs on the thread that delivered the content change.
   */
  public void onValuesChanged();
}
