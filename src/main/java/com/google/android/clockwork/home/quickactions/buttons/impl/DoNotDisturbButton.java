/*
 * Quick-settings toggle for do not disturb. It writes the interruption filter through the
 * CollectorIntents in InterruptionFilterSettingApplier and takes its displayed state from
 * InterruptionFilterStateEvent. A click asks for filter 1 when passed false, with a 150 ms
 * vibration, and filter 2 otherwise. The requested value is kept in filterSetting, which the state
 * handler later overwrites. A long press opens the do not disturb settings screen only when
 * canLaunchDndIntent is set. The icon variant follows isIosMode.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.Intent;
import android.os.Vibrator;

import com.google.android.clockwork.common.content.ActivityStarter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.clockwork.home.events.InterruptionFilterStateEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnActivityLaunchingClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.OnToggleableClickAction;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButton;
import com.google.android.clockwork.home.quickactions.buttons.framework.ToggleableButtonUi;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.wearable.app.R;

import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;

public final class DoNotDisturbButton extends ToggleableButton {
  /**
   * Fixed at construction; when false, getOnLongClickAction returns null.
   */
  private final boolean canLaunchDndIntent;
  public final Vibrator deviceVibrator;
  /**
   * Last requested or reported filter value, written by both the click action and the state
   * handler.
   */
  public int filterSetting = 0;
  private final ActivityStarter activityStarter;
  private final CwEventLogger cwEventLogger;
  private final boolean isIosMode;
  public final InterruptionFilterSettingApplier settingApplier;
  private final TrayProxy trayProxy;

  DoNotDisturbButton(ToggleableButtonUi toggleableView, CwEventLogger cwEventLogger,
      Vibrator deviceVibrator, InterruptionFilterSettingApplier interruptionFilterSettingApplier,
      boolean canLaunchDndIntent, ActivityStarter activityStarter, TrayProxy trayProxy,
      boolean isIosMode) {
    super(toggleableView, cwEventLogger);
    this.deviceVibrator = deviceVibrator;
    this.settingApplier = interruptionFilterSettingApplier;
    this.cwEventLogger = cwEventLogger;
    this.canLaunchDndIntent = canLaunchDndIntent;
    this.activityStarter = activityStarter;
    this.trayProxy = trayProxy;
    this.isIosMode = isIosMode;
  }

  @Override
  protected OnToggleableClickAction getOnToggleableClickAction() {
    return new OnToggleableClickAction() {
      @Override
      protected void onClick(boolean isDndButtonEnabled) {
        if (!isDndButtonEnabled) {
          // A false argument sends filter 1, which is outside the 2 to 4 range treated as active
          // below, so the button reads off once the state event returns.
          filterSetting = 1;
          deviceVibrator.vibrate(150L);
        } else {
          // Filter 2 is inside the active range, so the reported state shows the button on.
          filterSetting = 2;
        }
        // Only a request is sent here; the button's state is set when an
        // InterruptionFilterStateEvent is handled.
        settingApplier.collectorIntents.requestInterruptionFilter(filterSetting);
      }

      @Override
      protected Counter getOnClickCounter(boolean isOn) {
        // isOn false logs ALERTING_ON and true logs ALERTING_OFF, the inverse of the do not
        // disturb state.
        return !isOn
            ? Counter.QUICK_SETTINGS_NOTIFICATION_ALERTING_ON
            : Counter.QUICK_SETTINGS_NOTIFICATION_ALERTING_OFF;
      }
    };
  }

  @Override
  protected OnActivityLaunchingClickAction getOnLongClickAction() {
    if (canLaunchDndIntent) {
      return new OnActivityLaunchingClickAction(trayProxy, activityStarter,
          new Intent("com.google.android.clockwork.settings.DO_NOT_DISTURB_SETTINGS"), cwEventLogger,
          Counter.QUICK_SETTINGS_LAUNCH_DO_NOT_DISTURB_SETTINGS);
    }
    // Null means this button offers no long-press action.
    return null;
  }

  @Subscribe
  public void onInterruptionFilterState(InterruptionFilterStateEvent event) {
    filterSetting = event.interruptionFilter;
    // Filters 2, 3 and 4 mean do not disturb is active.
    boolean disabled;
    // For example, filter 3 gives disabled false and the button on, while filter 1 or 0 gives
    // disabled true and the button off.
    switch (filterSetting) {
      case 2:
      case 3:
      case 4:
        disabled = false;
        break;
      default:
        disabled = true;
        break;
    }
    setButtonIsOn(!disabled);
  }

  @Override
  protected int getContentDescriptionResId(boolean isOn) {
    return isOn ? R.string.quicksettings_a11y_dnd_is_on
        : R.string.quicksettings_a11y_dnd_is_off;
  }

  @Override
  protected int getToastResId(boolean isOn) {
    return isOn ? R.string.quicksettings_hovertext_dnd_enabled
        : R.string.quicksettings_hovertext_dnd_disabled;
  }

  @Override
  protected CwDrawable getIconId() {
    // The variant depends only on isIosMode, so it never changes after construction.
    return isIosMode ? Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_IOS_DO_NOT_DISTURB_BUTTON
        : Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_ANDROID_DO_NOT_DISTURB_BUTTON;
  }
}
