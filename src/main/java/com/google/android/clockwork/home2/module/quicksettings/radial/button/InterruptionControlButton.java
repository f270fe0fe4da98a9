/*
 * Radial button that toggles do not disturb, mirroring an integer interruption filter. A click
 * goes to InterruptionControlButtonListener: it picks filter 2 or 1, records the tap, vibrates
 * when turning the mode off, shows the new state at once and then requests the filter through the
 * setting applier. The confirmed value comes back as an InterruptionFilterStateEvent on the module
 * bus. mFilterSetting is the state shared by the listener, the event handler and click logging.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import android.os.Vibrator;

import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.module.interruptionfilter.InterruptionFilterStateEvent;
import com.google.android.clockwork.home2.module.quicksettings.radial.InterruptionFilterSettingApplier;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * The Interruption Control button.
 *
 * <p>Toggles do not disturb on and off.
 */
public final class InterruptionControlButton implements ModuleBus$Registrant, QuickSettingsButton {
  public final RadialLayoutButtonUi mUi;
  public final Vibrator mDeviceVibrator;
  public final InterruptionFilterSettingApplier mSettingApplier;
  public final ShadeProxy mShadeProxy;
  public final ModuleBus mModuleBus;
  public final RadialLayoutButtonUi$Listener mUiListener =
      new InterruptionControlButtonListener(this);
  /**
   * -1 means no state is known yet; allowsLowPriorityInterruption(-1) is true, so the button is
   * treated as do not disturb off until the first event.
   */
  public int mFilterSetting = -1;
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent mLastTap =
      Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;

  public InterruptionControlButton(
      RadialLayoutButtonUi ui,
      ModuleBus moduleBus,
      Vibrator deviceVibrator,
      InterruptionFilterSettingApplier settingApplier,
      ShadeProxy shadeProxy) {
    mUi = ui;
    mDeviceVibrator = deviceVibrator;
    mSettingApplier = settingApplier;
    mShadeProxy = shadeProxy;
    mModuleBus = moduleBus;
    // No icon is set here; the first state event or click sets it.
    mUi.addListener(mUiListener);
    moduleBus.register(this);
  }

  @Subscribe
  public void onInterruptionFilterState(InterruptionFilterStateEvent interruptionFilterState) {
    int receivedState = interruptionFilterState.mInterruptionFilter;
    // Pre-check only; applyStateChange repeats the same comparison.
    if (receivedState != mFilterSetting) {
      // An open shade counts as demo mode, so the change animates and shows a hover label.
      applyStateChange(receivedState, mShadeProxy.mShadeDragController.isShadeOpen());
    }
  }

  void applyStateChange(int nextFilterSetting, boolean inAnimatingDemoMode) {
     if (nextFilterSetting != mFilterSetting) {
      // Stored first, so the later comparisons and click logging see the new value.
      mFilterSetting = nextFilterSetting;

      // Active for filters 2, 3 and 4; for example, 1 gives false and 2 gives true.
      boolean interruptionFilterIsActive = !allowsLowPriorityInterruption(mFilterSetting);

      // XOR flips the icon in demo mode: active=true, demo=false gives the dnd_disable drawable,
      // while active=true, demo=true gives dnd_enable.
      final int iconDrawable =
          interruptionFilterIsActive ^ inAnimatingDemoMode
              ? R.drawable.quicksettings_button_dnd_disable
              : R.drawable.quicksettings_button_dnd_enable;

      final int descriptionTextResource =
          interruptionFilterIsActive
            ? R.string.w2_quicksettings_a11y_dnd_is_on
            : R.string.w2_quicksettings_a11y_dnd_is_off;
      final int hoverTextResource =
          interruptionFilterIsActive
            ? R.string.w2_quicksettings_hovertext_dnd_enabled
            : R.string.w2_quicksettings_hovertext_dnd_disabled;

      mUi.setIcon(iconDrawable, descriptionTextResource);
      if (inAnimatingDemoMode) {
        mShadeProxy.requestShowLabel(hoverTextResource);
        mUi.playIconAnimation();
      } else {
        mUi.resetIconAnimation();
      }
    }
  }

  /**
   * Helper method which returns true for any interruption-filtering configuration that allows
   * low-priority interruptions.
   */
  static boolean allowsLowPriorityInterruption(int interruptionFilter) {
    // Only 2, 3 and 4 block low-priority interruptions; every other value, including -1 and 1,
    // allows them.
    switch (interruptionFilter) {
      case 2:
      case 3:
      case 4:
        return false;
      default:
        return true;
    }
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    mUi.addListener(listener);
  }

  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    if (mLastTap == Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN) {
      // With no recorded tap, predicts the click's outcome: a filter that allows low-priority
      // interruptions would turn do not disturb on.
      return allowsLowPriorityInterruption(mFilterSetting)
          ? Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_DO_NOT_DISTURB_ON  // next state is do not disturb
          : Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_DO_NOT_DISTURB_OFF; // next state is a normal one
    } else {
      Cw$CwQuickSettingsLog$CwQuickSettingsEvent resultingState = mLastTap;
      // Consumed once, so later calls go back to the prediction.
      mLastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;
      return resultingState;
    }
  }

  @Override
  public void destroy() {
    // Undoes the bus registration made in the constructor.
    mModuleBus.unregister(this);
  }
}
