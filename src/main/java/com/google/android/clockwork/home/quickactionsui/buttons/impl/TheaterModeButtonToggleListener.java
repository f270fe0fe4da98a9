/*
 * Mirrors theater mode on the button and decides whether turning it on must first wait for a
 * confirmation dialog. That decision uses system info thresholds and stored preferences.
 * updateSystemInfo replaces the info that later checks use.
 */
package com.google.android.clockwork.home.quickactionsui.buttons.impl;

import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.sysui.events.TheaterModeStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.Subscriber;

/**
 * Toggle listener that turns on the theater mode toggle button if the watch is in theater mode,
 * and turns it off otherwise.
 */
public class TheaterModeButtonToggleListener extends ButtonToggleListenerBase {
  private static final int MAX_TIMES_TO_SHOW_DIALOG = 5;
  private SystemInfo systemInfo;
  private final SharedPreferences defaultPrefs;

  public TheaterModeButtonToggleListener(SystemInfo systemInfo, SharedPreferences defaultPrefs) {
    this.systemInfo = systemInfo;
    this.defaultPrefs = defaultPrefs;
  }

  @Override
  public void initialize() {
    setWaitForConfirmationToToggle(shouldShowDialog());
  }

  @Subscriber
  public void onTheaterModeStateEvent(TheaterModeStateEvent event) {
    // Confirmation is requested only while not in theater mode, i.e. when turning it on; turning
    // it off toggles directly.
    setWaitForConfirmationToToggle(!event.inTheaterMode && shouldShowDialog());
    setButtonIsOn(event.inTheaterMode);
  }

  void updateSystemInfo(SystemInfo systemInfo) {
    this.systemInfo = systemInfo;
  }

  public boolean shouldShowDialog() {
    // Below signalLevel 28 the dialog is never shown; at exactly 28 it also needs networkFlags of
    // at least 2; above 28 the preferences decide.
    if (systemInfo.signalLevel < 28) {
      return false;
    } else if (systemInfo.signalLevel == 28
        && systemInfo.networkFlags < 2) {
      return false;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // On R and later a stored boolean decides, defaulting to true when absent.
      return defaultPrefs.getBoolean("SHOW_THEATER_DIALOG", true);
    } else {
      // Checks SharedPreferences count number.
      if (defaultPrefs.getInt("qss.theatermode.dialog_count", 0) < MAX_TIMES_TO_SHOW_DIALOG) {
        return true;
      } else {
        return false;
      }
    }
  }
}
