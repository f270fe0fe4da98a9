/*
 * Quick-settings toggle for airplane mode. A click does not change the setting itself; it emits a
 * SetAirplaneModeEvent on the module bus carrying the requested state. The button's on/off state
 * is set from AirplaneModeStateEvent through the subscribed handler. The ToggleableButton base
 * drives clicks and display, calling the overrides here for the click action, counter,
 * description, toast and icon, each picked by the on/off flag.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.SetAirplaneModeEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnToggleableClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButtonUi;
import com.google.android.wearable.app.R;

import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;

public final class AirplaneModeButton extends ToggleableButton {
  public final ModuleBus moduleBus;

  AirplaneModeButton(ToggleableButtonUi toggleableView, CwEventLogger cwEventLogger,
      ModuleBus moduleBus) {
    super(toggleableView, cwEventLogger);
    this.moduleBus = moduleBus;
  }

  @Override
  protected OnToggleableClickAction getOnToggleableClickAction() {
    return new OnToggleableClickAction() {
      @Override
      protected void onClick(boolean toggledOn) {
        // Sends the requested state onto the bus instead of touching the setting, so the display
        // only moves when a state event is handled below.
        moduleBus.emit(new SetAirplaneModeEvent(toggledOn));
      }

      @Override
      protected Counter getOnClickCounter(boolean isOn) {
        // Counter follows isOn directly: false logs AIRPLANE_MODE_OFF and true logs
        // AIRPLANE_MODE_ON.
        return !isOn
            ? Counter.QUICK_SETTINGS_AIRPLANE_MODE_OFF
            : Counter.QUICK_SETTINGS_AIRPLANE_MODE_ON;
      }
    };
  }

  @Subscribe
  public void onAirplaneModeState(AirplaneModeStateEvent event) {
    // Sets the display from the reported system state, whatever caused the change.
    setButtonIsOn(event.inAirplaneMode);
  }

  @Override
  protected int getContentDescriptionResId(boolean isOn) {
    return isOn ? R.string.quicksettings_a11y_airplane_mode_is_on :
        R.string.quicksettings_a11y_airplane_mode_is_off;
  }

  @Override
  protected int getToastResId(boolean isOn) {
    return isOn ? R.string.quicksettings_hovertext_airplane_mode_enabled
        : R.string.quicksettings_hovertext_airplane_mode_disabled;
  }

  @Override
  protected CwDrawable getIconId() {
    return Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_AIRPLANEMODE_BUTTON;
  }
}
