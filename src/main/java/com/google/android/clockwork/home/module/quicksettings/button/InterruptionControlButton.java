package com.google.android.clockwork.home.module.quicksettings.button;

import static android.app.NotificationManager.INTERRUPTION_FILTER_ALARMS;
import static android.app.NotificationManager.INTERRUPTION_FILTER_ALL;
import static android.app.NotificationManager.INTERRUPTION_FILTER_NONE;
import static android.app.NotificationManager.INTERRUPTION_FILTER_PRIORITY;
import static com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_DO_NOT_DISTURB_OFF;
import static com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_DO_NOT_DISTURB_ON;
import static com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent.UNKNOWN;

import android.os.Vibrator;

import com.google.android.clockwork.home.customizables.deprecated.quicksettings.Assets$Drawables;
import com.google.android.clockwork.home.events.InterruptionFilterStateEvent;
import com.google.android.clockwork.home.module.quicksettings.shared.InterruptionFilterSettingApplier;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

/** Button to set interruption filter. */
public final class InterruptionControlButton implements QuickSettingsButton,
    ModuleBus$Registrant {

  /** Vibrator */
  public final Vibrator deviceVibrator;

  /** Most recent state of the interruption filter setting */
  public int filterSetting = -1;

  /**
   * Last tapped event, reported once by {@link #getEventForClickLogging()}.
   */
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent lastTap = UNKNOWN;

  /** Means of applying the new interruption-filter setting */
  public final InterruptionFilterSettingApplier settingApplier;

  /** Object for interacting with the UI elements of the DND button */
  private final RadialLayoutButtonUi ui;

  /** Object for interacting with the shade */
  private final QuickSettingsTrayProxy shadeProxy;

  /** Bus this button is registered on */
  private final ModuleBus moduleBus;

  /** Listens to UI interaction events */
  private final RadialLayoutButtonUi$Listener uiListener = new RadialLayoutButtonUi$Listener() {
    @Override
    public void onClick() {
      int newSetting;

      // Any DND-on filter (priority, alarms or none) is turned off by going to ALL; only ALL or an
      // unknown value turns DND on, and always as PRIORITY.
      if (allowsLowPriorityInterruption(filterSetting)) {
        newSetting = INTERRUPTION_FILTER_PRIORITY;
        lastTap = QUICK_SETTINGS_DO_NOT_DISTURB_ON;
      } else {
        newSetting = INTERRUPTION_FILTER_ALL;
        lastTap = QUICK_SETTINGS_DO_NOT_DISTURB_OFF;
        // Vibration happens only when DND is being turned off.
        deviceVibrator.vibrate(150 /* ms */);
      }

      // Local state is updated before the request, with the tray taken as open; the later state
      // event carrying the same value is then dropped by the check in onInterruptionFilterState.
      applyStateChange(newSetting, true);
      settingApplier.collectorIntents.requestInterruptionFilter(newSetting);
    }

    @Override
    public boolean onLongClick() {
      return false;
    }

    @Override
    public void onIconAnimationComplete() {}
  };

  /** Sole constructor */
  public InterruptionControlButton(
      RadialLayoutButtonUi ui, ModuleBus moduleBus, Vibrator deviceVibrator,
      InterruptionFilterSettingApplier settingApplier, QuickSettingsTrayProxy shadeProxy) {
    this.ui = ui;
    this.deviceVibrator = deviceVibrator;
    this.settingApplier = settingApplier;
    this.shadeProxy = shadeProxy;
    this.moduleBus = moduleBus;

    this.ui.addListener(uiListener);
    moduleBus.register(this);
  }

  @Override
  public void destroy() {
    moduleBus.unregister(this);
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    ui.addListener(listener);
  }

  /**
   * @see QuickSettingsButton#getEventForClickLogging() .
   */
  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    // Reports the recorded tap once and clears it; with none recorded it reports what a tap would
    // do now, e.g. DND_ON while DND is off, which includes the initial -1.
    Cw$CwQuickSettingsLog$CwQuickSettingsEvent ret = lastTap;
    if (ret == UNKNOWN) {
      ret = allowsLowPriorityInterruption(filterSetting)
          ? QUICK_SETTINGS_DO_NOT_DISTURB_ON
          : QUICK_SETTINGS_DO_NOT_DISTURB_OFF;
    } else {
      lastTap = UNKNOWN;
    }

    return ret;
  }

  @Subscribe
  public void onInterruptionFilterState(InterruptionFilterStateEvent update) {
    int newValue = update.interruptionFilter;
    // Checking here skips the tray query for repeated values; applyStateChange repeats the same
    // check.
    if (newValue != filterSetting) {
      applyStateChange(newValue, shadeProxy.isTrayOpen());
    }
  }

  /**
   * Internal method that contains functional elements required to be touched when the state of the
   * interruption filter setting is changed. <p> This involves changing the icon image and to change
   * the string set on its content description. <p> This method doesn't write the setting itself.
   * <p> If the value coming in is the same as the interruption filter setting we knew before,
   * nothing is done.
   */
  void applyStateChange(int newValue, boolean isTrayOpen) {
    if (newValue != filterSetting) {
      filterSetting = newValue;
      boolean isDndEnabled = !allowsLowPriorityInterruption(newValue);

      // XOR swaps the drawable while the tray is open, so DND on shows the disable drawable when
      // closed and the enable one when open.
      Assets$Drawables icon = isDndEnabled ^ isTrayOpen
          ? Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_DISABLE
          : Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_ENABLE;
      int onOffLabel;
      int onOffRes;
      if (!isDndEnabled) {
        onOffLabel = R.string.quicksettings_a11y_dnd_is_off;
        onOffRes = R.string.quicksettings_hovertext_dnd_disabled;
      } else {
        onOffLabel = R.string.quicksettings_a11y_dnd_is_on;
        onOffRes = R.string.quicksettings_hovertext_dnd_enabled;
      }

      ui.setIcon(icon, onOffLabel);

      if (isTrayOpen) {
        shadeProxy.requestShowLabel(onOffRes);
        ui.playIconAnimation();
      } else {
        ui.resetIconAnimation();
      }
    }
  }

  /**
   * Returns whether normal (lower-priority) interruptions are allowed. <p> This will return false
   * when the filter-setting value handed in is one of the following settings: <ul>
   * <li>{@link INTERRUPTION_FILTER_PRIORITY}</li> <li>{@link INTERRUPTION_FILTER_ALARMS}</li>
   * <li>{@link INTERRUPTION_FILTER_NONE}</li> </ul> These settings all imply that "normal"
   * (lower-priority) interruption behavior is being disabled. <p>
   */
  static boolean allowsLowPriorityInterruption(int filterSetting) {
    switch (filterSetting) {
      case INTERRUPTION_FILTER_ALARMS:
      case INTERRUPTION_FILTER_PRIORITY:
      case INTERRUPTION_FILTER_NONE:
        return false;
      case INTERRUPTION_FILTER_ALL:
      // Unknown values, including the initial -1 of filterSetting, land here and count as DND off.
      default:
        return true;
    }
  }
}
