/*
 * Contract for a quick settings button: callers can add listeners for its UI events, get the event
 * to log when it is clicked, and release its listener hooks with destroy.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

public interface QuickSettingsButton {
    void addListener(RadialLayoutButtonUi$Listener radialLayoutButtonUi$Listener);

    void destroy();

    Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging();
}
