package com.google.android.clockwork.home.launcherdata;

import java.util.List;

/** A simple class holding information about recently-launched apps. */
final class LauncherHistory$Data {
  public final List launcherHistory;

  /**
   * Keeps the given list itself; no copy is made here.
   */
  LauncherHistory$Data(List launcherHistory) {
    this.launcherHistory = launcherHistory;
  }
}
