/*
 * Drives a one-way theater mode button: a tap plays the icon animation and asks TheaterModeWriter
 * to start theater mode. A TheaterModeStateEvent from the module bus resets the animation once
 * theater mode is reported off. The icon and accessibility label are set once in the constructor
 * and never change, and click logging always reports the ON event.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import static com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_THEATRE_MODE_ON;

import com.google.android.clockwork.home.events.TheaterModeStateEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.screenbrightness.TheaterModeWriter;
import com.google.android.clockwork.home.customizables.deprecated.quicksettings.Assets$Drawables;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

/**
 * Theater mode button that puts the device in theater mode.
 */
public final class TheaterModeButton implements QuickSettingsButton, ModuleBus$Registrant {

  /** For starting the theater mode. */
  public final TheaterModeWriter theaterModeWriter;

  /** For handling UI events. */
  public final RadialLayoutButtonUi ui;

  private final ModuleBus moduleBus;

  public TheaterModeButton(
      RadialLayoutButtonUi ui,
      ModuleBus moduleBus,
      TheaterModeWriter theaterModeWriter) {
    this.ui = ui;
    this.moduleBus = moduleBus;
    this.theaterModeWriter = theaterModeWriter;

    this.ui.addListener(listener);
    this.moduleBus.register(this);

    // Only the enable drawable is ever shown, since this button never turns theater mode off.
    this.ui.setIcon(Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_THEATER_MODE_ENABLE,
        R.string.quicksettings_a11y_theater_mode);
  }

  @Override
  public void destroy() {
    // Both the UI listener and the bus registration are undone, so neither taps nor state events
    // reach this button afterwards.
    this.ui.removeListener(listener);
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

  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    return QUICK_SETTINGS_THEATRE_MODE_ON;
  }

  private final RadialLayoutButtonUi$Listener listener = new RadialLayoutButtonUi$Listener() {
    @Override
    public void onClick() {
      // The animation starts before the writer is called and stays played until onTheaterMode sees
      // theater mode end.
      ui.playIconAnimation();
      theaterModeWriter.startTheaterMode();
    }

    @Override
    public boolean onLongClick() {
      return false;
    }

    @Override
    public void onIconAnimationComplete() {}
  };

  /**
   * Events reporting theater mode on are ignored, leaving the animation in place.
   */
  @Subscribe
  public void onTheaterMode(TheaterModeStateEvent update) {
    // This button only turns theater mode on, so its animation is reset once theater mode ends.
    if (!update.inTheaterMode) {
      ui.resetIconAnimation();
    }
  }
}
