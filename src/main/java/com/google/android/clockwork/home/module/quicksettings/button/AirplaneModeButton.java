/*
 * Keeps a quick-settings button in step with airplane mode. A tap flips the cached state, emits a
 * SetAirplaneModeEvent on the setter's bus and redraws the button at once. AirplaneModeStateEvent
 * updates from the module bus redraw it only when the reported state differs from the cache. Both
 * paths go through applyState, which owns the inAirplaneMode cache and picks the icon,
 * accessibility label and animation. lastTap carries the most recent tap to
 * getEventForClickLogging, which reports it once.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import static com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_AIRPLANE_MODE_OFF;
import static com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_AIRPLANE_MODE_ON;
import static com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;

import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.SetAirplaneModeEvent;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.customizables.deprecated.quicksettings.Assets$Drawables;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

/** Button that toggles airplane mode. */
public final class AirplaneModeButton implements QuickSettingsButton,
    ModuleBus$Registrant {

  /**
   * Sets airplane mode on or off.
   */
  public static final class AirplaneModeSetter {
    public final ModuleBus moduleBus;

    public AirplaneModeSetter(ModuleBus moduleBus) {
      this.moduleBus = moduleBus;
    }
  }

  public final AirplaneModeSetter airplaneModeSetter;

  private final RadialLayoutButtonUi ui;

  private final QuickSettingsTrayProxy shadeProxy;

  /**
   * If in airplane mode at last check.
   */
  public boolean inAirplaneMode = false;

  /**
   * Last tapped event, reported once by {@link #getEventForClickLogging()}.
   */
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent lastTap = UNKNOWN;

  /**
   * Register for view clicks and initialize the icon with the airplane mode off state.
   */
  public AirplaneModeButton(
      RadialLayoutButtonUi ui,
      ModuleBus moduleBus,
      AirplaneModeSetter airplaneModeSetter,
      QuickSettingsTrayProxy shadeProxy) {
    this.ui = ui;
    this.airplaneModeSetter = airplaneModeSetter;
    this.shadeProxy = shadeProxy;
    this.moduleBus = moduleBus;

    this.ui.addListener(listener);
    this.moduleBus.register(this);

    // force is true because inAirplaneMode already equals the false passed in, so without it no
    // icon would be set until the state first changed.
    applyState(inAirplaneMode, false, true);
  }

  @Override
  public void destroy() {
    // Stops bus delivery of state events to this button.
    moduleBus.unregister(this);
  }

  /**
   * @see QuickSettingsButton#addListener(RadialLayoutButtonUi.Listener). Since we override it here,
   * calling QuickSettingsButton#addListener calls this method.
   */
  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    ui.addListener(listener);
  }

  /**
   * @see QuickSettingsButton#getEventForClickLogging().
   */
  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    // A pending tap is returned and cleared so it is reported only once; with none pending, the
    // event names the action a tap would now take, so while in airplane mode it is OFF.
    Cw$CwQuickSettingsLog$CwQuickSettingsEvent ret = lastTap;
    if (ret == UNKNOWN) {
      ret = inAirplaneMode
          ? QUICK_SETTINGS_AIRPLANE_MODE_OFF
          : QUICK_SETTINGS_AIRPLANE_MODE_ON;
    } else {
      lastTap = UNKNOWN;
    }

    return ret;
  }

  @Subscribe
  public void onAirplaneModeState(AirplaneModeStateEvent update) {
    // The tray state decides whether the change animates and shows a label or just resets the icon
    // animation.
    boolean isTrayOpen = shadeProxy.isTrayOpen();
    applyState(update.inAirplaneMode, isTrayOpen, false);
  }

  private final RadialLayoutButtonUi$Listener listener = new RadialLayoutButtonUi$Listener() {
    @Override
    public void onClick() {
      boolean isEnabling = !inAirplaneMode; // Enable if not already on.
      lastTap = isEnabling
          ? QUICK_SETTINGS_AIRPLANE_MODE_ON
          : QUICK_SETTINGS_AIRPLANE_MODE_OFF;
      // The request goes out on the setter's bus, not through this button's moduleBus field.
      airplaneModeSetter.moduleBus.emit(new SetAirplaneModeEvent(isEnabling));
      // The UI is updated straight away as if the tray were open, before any state event confirms
      // it; a matching AirplaneModeStateEvent then finds the cache already equal and changes
      // nothing.
      applyState(isEnabling, true, false);
    }

    @Override
    public boolean onLongClick() {
      return false;
    }

    @Override
    public void onIconAnimationComplete() {}
  };

  public void applyState(boolean inAirplaneMode, boolean isTrayOpen, boolean force) {
    if (inAirplaneMode != this.inAirplaneMode || force) {

      // The icon depends on both flags: in airplane mode with the tray open, true ^ true is false
      // and the ENABLE drawable is used; with the tray closed, true ^ false picks DISABLE.
      Assets$Drawables icon = inAirplaneMode ^ isTrayOpen
          ? Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_AIRPLANEMODE_DISABLE
          : Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_AIRPLANEMODE_ENABLE;
      int label = inAirplaneMode
          ? R.string.quicksettings_a11y_airplane_mode_is_on
          : R.string.quicksettings_a11y_airplane_mode_is_off;
      ui.setIcon(icon, label);

      // Only when the tray is open is the animation played and a hover label requested; otherwise
      // any leftover animation is reset.
      if (isTrayOpen) {
        int onOffRes = inAirplaneMode
            ? R.string.quicksettings_hovertext_airplane_mode_enabled
            : R.string.quicksettings_hovertext_airplane_mode_disabled;
        ui.playIconAnimation();
        shadeProxy.requestShowLabel(onOffRes);
      } else {
        ui.resetIconAnimation();
      }

      // The cache is updated last, so the comparison above saw the previous state.
      this.inAirplaneMode = inAirplaneMode;
    }
  }

  private final ModuleBus moduleBus;
}
