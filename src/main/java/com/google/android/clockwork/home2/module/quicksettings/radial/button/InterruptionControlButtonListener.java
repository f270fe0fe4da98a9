package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import com.google.android.clockwork.home2.module.quicksettings.radial.InterruptionFilterSettingApplier;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * The button listener that will be attached to this button.
 *
 * <p>Invokes onClick() when a ButtonUi registered with this button is is clicked.
 */
final class InterruptionControlButtonListener implements RadialLayoutButtonUi$Listener {
  private final InterruptionControlButton owner;

  InterruptionControlButtonListener(InterruptionControlButton buttonInterruptionControl) {
    owner = buttonInterruptionControl;
  }

  @Override
  public void onClick() {
    final int nextFilterSetting;
    // Every allowing state goes to 2, and 2, 3 or 4 all go back to 1, so taps toggle between these
    // two values only.
    if (InterruptionControlButton.allowsLowPriorityInterruption(owner.mFilterSetting)) {
      nextFilterSetting = 2;
      // Recorded because after applyStateChange the prediction would name the opposite action.
      owner.mLastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_DO_NOT_DISTURB_ON;
    } else {
      nextFilterSetting = 1;
      owner.mLastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_DO_NOT_DISTURB_OFF;
      // provides haptic feedback when do not disturb is turned off
      owner.mDeviceVibrator.vibrate(150);
    }
    // Have a temporary local value for which state to apply immediately.
    // Once the interruption-filter setting changes, we'll listen for the updated value via
    // Module Bus.
    owner.applyStateChange(nextFilterSetting, true);
    // Requested after the local state is applied, so mFilterSetting already equals
    // nextFilterSetting and the matching bus event is ignored.
    InterruptionFilterSettingApplier settingApplier = owner.mSettingApplier;
    settingApplier.mCollectorIntents.requestInterruptionFilter(nextFilterSetting);
  }
}
