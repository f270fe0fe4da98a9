/*
 * Carries the list of history records handed to LauncherHistory.onHistoryLoaded for merging.
 */
package com.google.android.clockwork.home2.module.launcher;

import java.util.List;

final class LauncherHistory$Data {
  public final List<LauncherHistory$HistoryRecord> launcherHistory;

  LauncherHistory$Data(List<LauncherHistory$HistoryRecord> launcherHistory) {
    this.launcherHistory = launcherHistory;
  }
}
