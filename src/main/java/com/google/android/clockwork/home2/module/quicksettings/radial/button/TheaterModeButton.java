/*
 * Makes a radial quick-settings button that turns theater mode on when tapped. A tap plays the
 * icon animation and asks the writer to start theater mode. The button follows theater-mode state
 * events on the module bus and resets its icon when theater mode is reported off. The constructor
 * adds the click listener and registers with the bus, and destroy undoes both, so destroy must be
 * called to stop receiving events.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.screenbrightness.TheaterModeWriter;
import com.google.android.clockwork.home2.module.theatermode.TheaterModeStateEvent;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

public final class TheaterModeButton implements ModuleBus$Registrant, QuickSettingsButton {
  public final RadialLayoutButtonUi mUi;
  public final TheaterModeWriter mTheaterModeWriter;
  public final ModuleBus mModuleBus;

  /**
   * A tap only starts theater mode; nothing in this button turns it off.
   */
  public final RadialLayoutButtonUi$Listener mListener = () ->  {
    TheaterModeButton.this.mUi.playIconAnimation();
    TheaterModeButton.this.mTheaterModeWriter.startTheaterMode();
  };

  @Subscribe
  public void onTheaterMode(TheaterModeStateEvent event) {
    // Only the off state is handled, so the icon is reset once theater mode ends; an on event
    // leaves the icon as the tap's animation left it.
    if (!event.mInTheaterMode) {
      mUi.resetIconAnimation();
    }
  }

  public TheaterModeButton(
      RadialLayoutButtonUi ui,
      ModuleBus moduleBus,
      TheaterModeWriter theaterModeWriter) {
    mUi = ui;
    mModuleBus = moduleBus;
    mTheaterModeWriter = theaterModeWriter;

    mUi.addListener(mListener);

    mModuleBus.register(this);

    mUi.setIcon(
        R.drawable.quicksettings_button_theater_mode_enable,
        R.string.w2_quicksettings_a11y_theater_mode);
  }

  @Override
  public void addListener(RadialLayoutButtonUi$Listener listener) {
    mUi.addListener(listener);
  }

  @Override
  public void destroy() {
    mUi.removeListener(mListener);
    mModuleBus.unregister(this);
  }

  @Override
  public Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
    return Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_THEATRE_MODE_ON;
  }
}
