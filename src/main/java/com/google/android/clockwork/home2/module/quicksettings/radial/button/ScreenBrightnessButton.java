/*
 * Launch-only button. The constructor attaches its click listener and sets a fixed icon and
 * description. A click starts the UI's launch transition, and at its end
 * ScreenBrightnessLaunchRunnable opens the brightness activity through the item launcher. The
 * button holds no state, so click logging always returns the brightness-open event.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import com.google.android.clockwork.home2.module.shared.ItemLauncher;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * The Screen Brightness button.
 */
public final class ScreenBrightnessButton implements QuickSettingsButton {
  public final RadialLayoutButtonUi mUi;
  public final ItemLauncher mItemLauncher;
  public final RadialLayoutButtonUi$Listener mListener = new ScreenBrightnessButtonListener(this);

  public ScreenBrightnessButton(RadialLayoutButtonUi ui, ItemLauncher itemLauncher) {
    mUi = ui;
    mItemLauncher = itemLauncher;
    mUi.addListener(mListener);
    // Set once, because no state ever changes the icon.
    mUi.setIcon(R.drawable.quicksettings_button_adjust_brightness,
        R.string.w2_quicksettings_a11y_screen_brightness);
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    mUi.addListener(listener);
  }

  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    return Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_BRIGHTNESS_OPEN;
  }

  @Override
  public void destroy() {
    // Detaches the listener added in the constructor.
    mUi.removeListener(mListener);
  }
}
