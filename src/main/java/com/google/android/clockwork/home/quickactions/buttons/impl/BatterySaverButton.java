/*
 * Quick-settings button that shows the battery level as a localized percentage and toggles battery
 * saver through the module bus. A tap and a long press both emit ToggleBatterySaverModeEvent, with
 * true for a tap and false for a long press, which logs the NO_DIALOG counters. Both log a counter
 * chosen from the last known powerSaveOn and schedule the tray to close. BatteryChargeStateEvent
 * refreshes powerSaveOn, warningOn, the percentage text, the icon tint and the content
 * description. The tint is repainted only when warningOn flips.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.ToggleBatterySaverModeEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.quickactions.buttons.framework.BatterySaverButtonUi;
import com.google.android.clockwork.home.quickactions.buttons.framework.QuickActionButton;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.wearable.app.R;

import java.text.NumberFormat;

import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;

public final class BatterySaverButton implements QuickActionButton, ModuleBus$Registrant {
  public final BatterySaverButtonUi batterySaverButtonUi;
  public final CwEventLogger cwEventLogger;
  /**
   * Bound to the main looper so the delayed tray close runs on the UI thread, whichever thread
   * calls emitEvent.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ModuleBus moduleBus;
  /**
   * Last power-save flag from BatteryChargeStateEvent. It is false until the first event, so a
   * click before any event logs the POWER_SAVE_ON counter.
   */
  public boolean powerSaveOn;

  public final TrayProxy trayProxy;
  /**
   * Whether the error tint is applied. The previous value is compared with the new one so the icon
   * color changes only on transitions.
   */
  public boolean warningOn;

  @Override
  public View getView() {
    return batterySaverButtonUi.buttonView;
  }

  BatterySaverButton(BatterySaverButtonUi batterySaverButtonUi, CwEventLogger cwEventLogger,
      ModuleBus moduleBus, TrayProxy trayProxy) {
    this.batterySaverButtonUi = batterySaverButtonUi;
    this.moduleBus = moduleBus;
    this.trayProxy = trayProxy;
    this.cwEventLogger = cwEventLogger;
    // Starts with the non-warning look to match warningOn's initial false, so the first event
    // repaints only if it turns the warning on.
    batterySaverButtonUi.setWarningOffColors();
    batterySaverButtonUi.setIcon(Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_IC_BATTERYLEVEL);
    batterySaverButtonUi.setOnClickListener(view -> {
      emitEvent(new ToggleBatterySaverModeEvent(true));
      // The counter reflects the state before the toggle: powerSaveOn true logs POWER_SAVE_OFF.
      this.cwEventLogger.incrementCounter(powerSaveOn ? Counter.QUICK_SETTINGS_POWER_SAVE_OFF
          : Counter.QUICK_SETTINGS_POWER_SAVE_ON);
    });
    batterySaverButtonUi.setOnLongClickListener(view -> {
      emitEvent(new ToggleBatterySaverModeEvent(false));
      this.cwEventLogger.incrementCounter(powerSaveOn
          ? Counter.QUICK_SETTINGS_POWER_SAVE_OFF_NO_DIALOG
          : Counter.QUICK_SETTINGS_POWER_SAVE_ON_NO_DIALOG);
      // Returning true consumes the long press, so the view does not also treat it as a click.
      return true;
    });
  }

  @Subscribe
  public void onBatteryChargeStateEvent(BatteryChargeStateEvent batteryChargeStateEvent) {
    float normalizedBatteryLevel = batteryChargeStateEvent.normalizedBatteryLevel;
    // Despite the local name, this holds the event's powerSaveMode flag, not a charging flag.
    boolean isCharging = batteryChargeStateEvent.powerSaveMode;
    powerSaveOn = isCharging;
    // The percent formatter takes a fraction; in an English locale 0.42f becomes "42%".
    String percentText =
        NumberFormat.getPercentInstance().format(normalizedBatteryLevel);
    batterySaverButtonUi.textView.setText(percentText);
    boolean previousLowBatteryState = warningOn;
    // Warn while power save mode is on or the battery is below 15%.
    warningOn = isCharging || normalizedBatteryLevel < 0.15f;
    boolean lowBatteryHasChanged = previousLowBatteryState != warningOn;
    if (lowBatteryHasChanged) {
      if (warningOn) {
        batterySaverButtonUi.iconView.setColorFilter(
            ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getColor(R.attr.errorColor,
                batterySaverButtonUi.context.getTheme()));
      } else {
        batterySaverButtonUi.setWarningOffColors();
      }
    }
    boolean isCharging2 = powerSaveOn;
    batterySaverButtonUi.setContentDescription(
        !warningOn ? R.string.quicksettings_a11y_battery :
            R.string.quicksettings_a11y_battery_power_save_mode,
        normalizedBatteryLevel);
    // A NaN level cannot be shown as a percentage, so the description without a level is used
    // instead.
    if (Float.isNaN(normalizedBatteryLevel)) {
      batterySaverButtonUi.setContentDescription(isCharging2
          ? R.string.quicksettings_a11y_battery_power_save_mode
          : R.string.quicksettings_a11y_battery);
    } else {
      // Chosen by power save mode alone, not warningOn, so a low battery without power save gets
      // the plain level string.
      batterySaverButtonUi.setContentDescription(
          !isCharging2 ? R.string.quicksettings_a11y_battery_level :
              R.string.quicksettings_a11y_battery_level_power_save_mode,
          NumberFormat.getPercentInstance().format(normalizedBatteryLevel));
    }
  }

  /**
   * The close is posted before the event is emitted, so the tray closes 1000 ms later however the
   * bus handles the event.
   */
  final void emitEvent(Object obj) {
    // Close the tray shortly after the event is sent.
    handler.postDelayed(() -> {
      trayProxy.requestCloseTray(true);
    }, 1000L);
    moduleBus.emit(obj);
  }
}
