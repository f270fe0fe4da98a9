/*
 * Holds the LauncherController that LauncherHistory notifies after persisting history, so the
 * controller can refresh its data and UI.
 */
package com.google.android.clockwork.home.launcherdata;

import com.google.android.clockwork.home.module.launcher.LauncherController;

/** Callback class between LauncherHistory and LauncherController. */
public final class LauncherHistory$Callback {
  public final LauncherController controller;

  public LauncherHistory$Callback(LauncherController launcherController) {
    this.controller = launcherController;
  }
}
