package com.google.android.clockwork.home2.module.quicksettings.radial.button;

/**
 * Abstraction for modifying the device's airplane mode.
 */
public interface AirplaneModeButton$AirplaneModeSetter {
  /**
   * Only requests the change; the button learns the resulting state from AirplaneModeStateEvent.
   */
  void setAirplaneModeEnabled(boolean shouldEnable);
}
