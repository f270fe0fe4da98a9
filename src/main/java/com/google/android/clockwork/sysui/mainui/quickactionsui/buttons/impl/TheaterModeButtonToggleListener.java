package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.sysui.events.TheaterModeStateEvent;

import unnamed.ButtonToggleListenerBase;
import unnamed.Subscriber;

public class TheaterModeButtonToggleListener extends ButtonToggleListenerBase {

  private final SharedPreferences defaultPrefs;
  private static final String PREF_COUNT_DIALOG_DISPLAYED = "qss.theatermode.dialog_count";
  private static final int MAX_TIMES_TO_SHOW_DIALOG = 5;

  private SystemInfo systemInfo;

  /**
   * The R check reads the running platform's Build.VERSION, not systemInfo. systemInfo carries the
   * sdk version in signalLevel and the patch (maintenance release) in networkFlags. For example,
   * sdk version 28 with patch 1 never shows the dialog.
   */
  public boolean shouldShowDialog() {
    // show dialog for P devices with patch >= 2 or later releases; on R+ unless the pref is false,
    // below R at most MAX_TIMES_TO_SHOW_DIALOG times
    return systemInfo.signalLevel >= 28
        && (systemInfo.signalLevel != 28 || systemInfo.networkFlags >= 2)
        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? defaultPrefs.getBoolean("SHOW_THEATER_DIALOG", true)
            : defaultPrefs.getInt(PREF_COUNT_DIALOG_DISPLAYED, 0) < MAX_TIMES_TO_SHOW_DIALOG);
  }

  public TheaterModeButtonToggleListener(
      SystemInfo systemInfo, SharedPreferences defaultPrefs) {
    this.systemInfo = systemInfo;
    this.defaultPrefs = defaultPrefs;
  }

  @Override
  public void initialize() {
    setWaitForConfirmationToToggle(shouldShowDialog());
  }

  @Subscriber
  public void onTheaterModeStateEvent(TheaterModeStateEvent event) {
    // Confirmation is only required while theater mode is off, so turning it on waits for the
    // dialog and turning it off toggles at once.
    setWaitForConfirmationToToggle(!event.inTheaterMode && shouldShowDialog());
    setButtonIsOn(event.inTheaterMode);
  }

  /**
   * Only later calls to shouldShowDialog see the new value; the current confirmation setting stays
   * until the next state event.
   */
  void updateSystemInfo(SystemInfo systemInfo) {
    this.systemInfo = systemInfo;
  }
}
