/*
 * Writes dismissal records as data items, one per package, at the dismissal prefix path plus "/"
 * plus the package name. Each entry is a SimpleDataMap with an "id" and a "timestamp", and the
 * item's payload holds the entries under "dismissals", the same keys DismissalManager reads back.
 * persistDataItem writes a whole list for the local node. Merging with the stored list and
 * deleting are done by the callback classes, which use clock, dataApiWriter and the limits defined
 * here.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Persists dismissed notifications. */
@Deprecated
public final class DismissalWriter {
  // Read by the callbacks; carries no value of its own.
  public static final int DismissalWriter$ar$NoOp = 0;

  // Max number of older dismissals kept when a new one is added.
  static final int MAX_DISMISSAL_COUNT = 100;
  // Max age of dismissal records to persist.
  static final long MAX_DISMISSAL_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);

  public final LocalNodeIdProvider localNodeIdProvider;
  public final DataApiReader dataApiReader;
  public final DataApiWriter dataApiWriter;
  /**
   * Supplies each new entry's timestamp and the current time against which
   * MAX_DISMISSAL_AGE_MILLIS is measured.
   */
  public final MonotoneClock clock;
  public final IExecutors executors;

  public DismissalWriter(
      LocalNodeIdProvider localNodeIdProvider,
      DataApiReader dataApiReader,
      DataApiWriter dataApiWriter,
      MonotoneClock clock,
      IExecutors executors) {
    this.clock = clock;
    this.localNodeIdProvider = localNodeIdProvider;
    this.dataApiReader = dataApiReader;
    this.dataApiWriter = dataApiWriter;
    this.executors = executors;
  }

  /**
   * The keys must match what updateCache and the merge step read: "id" becomes the cached
   * dismissed key and "timestamp" decides age pruning, where a missing timestamp reads as 0 and so
   * counts as old.
   */
  public static final SimpleDataMap newDismissalEntry(String dismissKey, long dismissTimeMillis) {
    SimpleDataMap map = new SimpleDataMap();
    map.put("id", dismissKey);
    map.put("timestamp", dismissTimeMillis);
    return map;
  }

  /**
   * For package "pkg" this returns the prefix followed by "/pkg"; DismissalManager strips the
   * prefix plus one character to get "pkg" back, so there must be exactly one separator.
   */
  public static final String getDismissalDataItemPath(String packageName) {
    return NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM + "/" + packageName;
  }

  /**
   * The entries are copied into a new ArrayList before they are stored, so a subList view or an
   * immutable list can be passed in. The whole list is written as one item for the local node, and
   * the outcome is only logged.
   */
  public final void persistDataItem(String packageName, List<SimpleDataMap> dismissalEntries) {
    SimpleDataMap map = new SimpleDataMap();
    map.put("dismissals", new ArrayList<>(dismissalEntries));
    dataApiWriter
        .putDataItemForLocalNodeAsync(
            getDismissalDataItemPath(packageName), map.toByteArray(), DataApiWriter.NO_ASSETS)
        .subscribe(DismissalWriter$$ExternalSyntheticLambda3.INSTANCE);
  }
}
