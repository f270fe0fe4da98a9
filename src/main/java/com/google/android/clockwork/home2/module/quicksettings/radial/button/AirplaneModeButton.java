/*
 * Keeps a radial quick-settings button in step with the device's airplane mode. A click goes to
 * AirplaneModeButtonListener, which records the tap for logging, asks the setter to change the
 * mode and shows the expected state at once. The real state comes back later as an
 * AirplaneModeStateEvent on the module bus and passes through applyState. mInAirplaneMode is the
 * state shared by the listener, applyState and click logging, and destroy undoes the UI listener
 * and bus registration made in the constructor.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.module.airplanemode.AirplaneModeStateEvent;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * Represents the UI and functionality associated with the Airplane button.
 */
public final class AirplaneModeButton implements ModuleBus$Registrant, QuickSettingsButton {
  public final RadialLayoutButtonUi mUi;
  public final ModuleBus mModuleBus;
  public final AirplaneModeButton$AirplaneModeSetter mAirplaneModeSetter;
  public final ShadeProxy mShadeProxy;
  public final RadialLayoutButtonUi$Listener mListener = new AirplaneModeButtonListener(this);
  /**
   * Last state shown on the button; a click flips it at once, and bus events later confirm or
   * correct it.
   */
  public boolean mInAirplaneMode = false;
  /**
   * Set by the click listener and consumed once by getEventForClickLogging.
   */
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent mLastTap =
      Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;

  public AirplaneModeButton(RadialLayoutButtonUi ui,
      ModuleBus moduleBus, AirplaneModeButton$AirplaneModeSetter airplaneModeSetter,
      ShadeProxy shadeProxy) {
    mUi = ui;
    mAirplaneModeSetter = airplaneModeSetter;
    mShadeProxy = shadeProxy;
    mModuleBus = moduleBus;

    mUi.addListener(mListener);
    mModuleBus.register(this);

    // The initial-setup flag makes applyState run even though false equals the starting field, so
    // the icon and description are set before any event arrives.
    applyState(mInAirplaneMode, false, true);
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    mUi.addListener(listener);
  }

  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    // With no recorded tap, predicts what a click would do: mode currently on means a click turns
    // it off.
    if (mLastTap == Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN) {
      return mInAirplaneMode
          ? Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_AIRPLANE_MODE_OFF
          : Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_AIRPLANE_MODE_ON;
    } else {
      Cw$CwQuickSettingsLog$CwQuickSettingsEvent tappedButton = mLastTap;
      // Reset so each tap is reported once; the next call falls back to the prediction.
      mLastTap = Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;
      return tappedButton;
    }
  }

  @Override
  public void destroy() {
    mUi.removeListener(mListener);
    mModuleBus.unregister(this);
  }

  @Subscribe
  public void onAirplaneModeState(AirplaneModeStateEvent airplaneModeStateEvent) {
    // An open shade is passed as demo mode, so a state change that arrives while the shade is open
    // animates and shows a label.
    applyState(airplaneModeStateEvent.mInAirplaneMode,
        mShadeProxy.mShadeDragController.isShadeOpen(), false);
  }

  /**
   * Applies the given Airplane mode state.
   */
  public void applyState(
      boolean airplaneModeOn, boolean inAnimatingDemoMode, boolean isInitialSetup) {

    // Skips a repeat of the shown state; after a click has already applied true, an incoming true
    // event changes nothing and does not replay the animation.
    if (airplaneModeOn != mInAirplaneMode || isInitialSetup) {
      // XOR flips the icon in demo mode: on=true, demo=false gives the disable drawable, while
      // on=true, demo=true gives the enable drawable.
      final int iconDrawable = airplaneModeOn ^ inAnimatingDemoMode
          ? R.drawable.quicksettings_button_airplanemode_disable
          : R.drawable.quicksettings_button_airplanemode_enable;
      final int desciptionTextResource = airplaneModeOn
          ? R.string.w2_quicksettings_a11y_airplane_mode_is_on
          : R.string.w2_quicksettings_a11y_airplane_mode_is_off;
      mUi.setIcon(iconDrawable, desciptionTextResource);

      if (inAnimatingDemoMode) {
        final int hoverTextResource = airplaneModeOn
            ? R.string.w2_quicksettings_hovertext_airplane_mode_enabled
            : R.string.w2_quicksettings_hovertext_airplane_mode_disabled;
        mUi.playIconAnimation();
        mShadeProxy.requestShowLabel(hoverTextResource);
      } else {
        mUi.resetIconAnimation();
      }

      // Stored last, so the comparison above always uses the previously shown state.
      mInAirplaneMode = airplaneModeOn;
    }
  }
}
