package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * UI listener that will be attached to this button.
 */
final class AirplaneModeButtonListener implements RadialLayoutButtonUi$Listener {
  private final AirplaneModeButton owner;

  AirplaneModeButtonListener(AirplaneModeButton ownerButton) {
    owner = ownerButton;
  }

  @Override
  public void onClick() {
    final boolean nextInAirplaneModeValue = !owner.mInAirplaneMode;

    // Recorded because after applyState flips mInAirplaneMode, the prediction would name the
    // opposite action.
    owner.mLastTap =
        nextInAirplaneModeValue
            ? Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_AIRPLANE_MODE_ON
            : Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_AIRPLANE_MODE_OFF;

    owner.mAirplaneModeSetter.setAirplaneModeEnabled(nextInAirplaneModeValue);

    // Have a temporary local value for which state to apply immediately.
    // Once the airplane mode setting changes, we'll listen for the updated value via Module Bus.
    owner.applyState(nextInAirplaneModeValue, true, false);
  }
}
