package com.google.android.clockwork.home2.module.quicksettings.shared;

/**
 * Event fired when the Settings activity is launched from Settings Quick Toggle.
 */
public final class SettingsLaunchedFromQuickSettingsEvent {
}
