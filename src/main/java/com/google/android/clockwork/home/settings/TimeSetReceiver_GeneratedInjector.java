package com.google.android.clockwork.home.settings;

/**
 * Generated class for injecting Hilt Dagger code to
 * com.google.android.clockwork.home.settings.TimeSetReceiver.
 */
public interface TimeSetReceiver_GeneratedInjector {
  /**
   * Fills the receiver's fields from the app component. Hilt_TimeSetReceiver calls this at most
   * once per instance.
   */
  void injectTimeSetReceiver(
    TimeSetReceiver timeSetReceiver);
}
