/*
 * Wraps one launcher item held in history; records are equal when their items are equal, which
 * lets list removal find an existing record for the same item.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;

import java.util.Objects;

/**
 * Immutable record representation of persisted {@link LauncherInfo} items contained in
 * the current launcher history.
 */
public final class LauncherHistory$HistoryRecord {
  /**
   * Written as the first line of every persisted history string.
   */
  public static final String PERSISTENCE_VERSION = "4";

  public final LauncherInfo launcherItem;

  public LauncherHistory$HistoryRecord(LauncherInfo launcherItem) {
    this.launcherItem = launcherItem;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof LauncherHistory$HistoryRecord
        && Objects.equals(launcherItem, ((LauncherHistory$HistoryRecord) obj).launcherItem);
  }

  @Override
  public final int hashCode() {
    // Derived from the item's hash, so records equal by item share a hash code.
    return launcherItem.hashCode() + 1147;
  }
}
