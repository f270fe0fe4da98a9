/*
 * Wraps one LauncherInfo as a launcher history entry whose equality and hash come from the wrapped
 * item, so removing from a list finds an existing entry for the same item.
 */
package com.google.android.clockwork.home.launcherdata;

import java.util.Objects;

/** Represents a user-launched app in the launcher history. */
public final class LauncherHistory$HistoryRecord {
  /**
   * Written as the first line of the persisted history string.
   */
  public static final String PERSISTENCE_VERSION = "4";
  public final LauncherInfo launcherItem;

  public LauncherHistory$HistoryRecord(LauncherInfo launcherInfo) {
    this.launcherItem = launcherInfo;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof LauncherHistory$HistoryRecord) {
      LauncherHistory$HistoryRecord launcherHistoryRecord = (LauncherHistory$HistoryRecord) obj;
      return Objects.equals(this.launcherItem, launcherHistoryRecord.launcherItem);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.launcherItem.hashCode();
  }
}
