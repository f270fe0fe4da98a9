/*
 * Makes a radial quick-settings button whose tap opens the system Settings screen. The constructor
 * adds the button's own click listener to the UI and sets its icon and accessibility text. A tap
 * first emits a bus event and then starts the UI's launch transition. Only when that transition
 * calls back is the Settings activity started, and the shade is then asked to close 500 ms later.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home2.module.quicksettings.shared.SettingsLaunchedFromQuickSettingsEvent;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.clockwork.home2.module.shared.ItemLauncher;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

public final class SettingsButton implements QuickSettingsButton {
  public final RadialLayoutButtonUi mUi;
  public final ModuleBus mBus;
  public final ItemLauncher mItemLauncher;
  /**
   * Bound to the main looper, so the delayed shade close always runs on the main thread.
   */
  public final Handler mHandler = new Handler(Looper.getMainLooper());
  public final ShadeProxy mShadeProxy;

  public final RadialLayoutButtonUi$Listener mListener = () -> {
    SettingsButton.this.mBus.emit(new SettingsLaunchedFromQuickSettingsEvent());
    SettingsButton.this.mUi.startLaunchTransition(() -> {
      // The new-task flag makes the Settings activity start in a task of its own.
      SettingsButton.this.mItemLauncher.launchActivity(
          new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      // Close the shade shortly after the settings activity has been launched.
      mHandler.postDelayed(() -> SettingsButton.this.mShadeProxy.requestCloseShade(), 500);
    });
  };

  public SettingsButton(
      RadialLayoutButtonUi ui,
      ModuleBus bus,
      ItemLauncher itemLauncher,
      ShadeProxy shadeProxy) {
    mUi = ui;
    mBus = bus;
    mItemLauncher = itemLauncher;
    mShadeProxy = shadeProxy;

    mUi.addListener(mListener);
    mUi.setIcon(
        R.drawable.quicksettings_button_settings, R.string.w2_quicksettings_a11y_settings);
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    mUi.addListener(listener);
  }

  @Override
  public void destroy() {
    // Only the constructor's listener is removed here; listeners passed to addListener stay
    // attached to the UI.
    mUi.removeListener(mListener);
  }

  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    return Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_OPEN_SETTINGS;
  }
}
