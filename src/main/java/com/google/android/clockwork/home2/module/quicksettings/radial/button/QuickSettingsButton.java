package com.google.android.clockwork.home2.module.quicksettings.radial.button;

import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * A button in the Quick Settings Radial Menu.
 */
public interface QuickSettingsButton {

  /**
   * Adds the {@code listener} as a listener on the UI for this button.
   */
  void addListener(RadialLayoutButtonUi$Listener listener);

  /**
   * Returns a CwQuickSettingsEvent enum for whatever event is more likely to occur if the
   * button is clicked.
   */
  Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging();

  /**
   * Only a few of the buttons will actually require this, but it's cleaner to keep the abstraction
   * simple.
   */
  void destroy();
}
