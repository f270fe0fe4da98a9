/*
 * Keeps an in-memory cache of dismissed notification ids, keyed first by package name and then by
 * the data item's authority. The constructor starts an asynchronous query for the local node's
 * dismissal data items; when it completes, the whole cache is cleared and refilled through
 * updateCache while lock is held. dumpState prints the cache under the same lock. Any new code
 * that touches packageNameToDismissalRecords must hold lock too, as both the rebuild and dumpState
 * do.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import android.net.Uri;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Keeps track of the dismissed notifications. */
@Deprecated
public final class DismissalManager implements Dumpable {
  public final DismissalWriter dismissalWriter;
  public final DataApiReader dataApiReader;

  // Lock guarding access to the map below, which can be updated on any thread.
  public final Object lock = new Object();
  /** Map of package name to source authority to dismissed notification ids. */
  public final Map<String, Map<String, Set<String>>> packageNameToDismissalRecords = new HashMap<>();

  public ManagedDismissalListener listener;

  /**
   * The query starts before the constructor returns, so the cache stays empty until the query
   * completes, and a failed query is only logged.
   */
  public DismissalManager(DismissalWriter dismissalWriter, DataApiReader dataApiReader) {
    this.dismissalWriter = dismissalWriter;
    this.dataApiReader = dataApiReader;

    // Loads the local dismissal data items into the cache.
    dataApiReader
        .dataItemsFromLocalNodeWithPrefix(
            NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM + "/")
        .asListObservable()
        .subscribe(new DismissalManager$$ExternalSyntheticLambda0(this));
  }

  /** Returns the package name from the URI of a dismissal data item. */
  public static final String getDismissalDataItemPackageName(Uri path) {
    // Strip the dismissal path prefix and the separator after it.
    return path.getPath()
        .substring(NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM.length() + 1);
  }

  @Override
  public final void dumpState(IndentingPrintWriter out, boolean verbose) {
    out.println("Dismissals per package per source:");
    out.increaseIndent();
    // Holding lock while iterating keeps a concurrent rebuild from changing the HashMaps mid-walk,
    // which could otherwise throw ConcurrentModificationException.
    synchronized (lock) {
      for (Map.Entry<String, Map<String, Set<String>>> packageNameEntry :
          packageNameToDismissalRecords.entrySet()) {
        out.println(String.valueOf(packageNameEntry.getKey()).concat(":"));
        out.increaseIndent();
        for (Map.Entry<String, Set<String>> sourceToDismissals :
            packageNameEntry.getValue().entrySet()) {
          final String source = sourceToDismissals.getKey();
          // The capacity is the fixed text ": " plus " dismissals" (13 chars) plus the source
          // length, which leaves 11 chars for the count, enough for any int.
          out.println(
              new StringBuilder(24 + String.valueOf(source).length())
                  .append(source)
                  .append(": ")
                  .append(sourceToDismissals.getValue().size())
                  .append(" dismissals")
                  .toString());
          // Verbose output adds one comma-separated line of ids under each source, e.g. ids a and
          // b print as "a, b", in HashSet iteration order.
          if (verbose) {
            out.increaseIndent();
            boolean firstElement = true;
            for (String key : sourceToDismissals.getValue()) {
              if (!firstElement) {
                out.print(", ");
              }
              out.print(key);
              firstElement = false;
            }
            out.println();
            out.decreaseIndent();
          }
        }
        out.decreaseIndent();
      }
    }
    out.decreaseIndent();
  }

  /**
   * Replaces the id set for one package and authority with the ids in the item's payload. It takes
   * no lock itself, so callers must hold lock, as the rebuild consumer does. For an item whose
   * path is the dismissal prefix plus "/pkg", with authority n1 and entries with ids "a" and "b",
   * the cache gets pkg -> {n1 -> {a, b}}, and any set stored before under n1 is dropped.
   */
  public final void updateCache(DataApiReader$DataItem dataItem) {
    final SimpleDataMap map = SimpleDataMap.fromByteArray(dataItem.payload);
    List<SimpleDataMap> entries = map.getDataMapArrayList("dismissals");
    final Set<String> dismissedKeys = new HashSet<>();
    // Duplicate ids in the payload collapse into one entry of the set.
    for (int i = 0, size = entries.size(); i < size; i++) {
      dismissedKeys.add(entries.get(i).getString("id"));
    }

    String packageName = getDismissalDataItemPackageName(dataItem.uri);
    // Items for the same package from different authorities are kept side by side under that
    // package.
    String source = dataItem.uri.getAuthority();
    Map<String, Set<String>> sourceToDismissals = packageNameToDismissalRecords.get(packageName);
    if (sourceToDismissals == null) {
      sourceToDismissals = new HashMap<>();
      packageNameToDismissalRecords.put(packageName, sourceToDismissals);
    }
    sourceToDismissals.put(source, dismissedKeys);
  }

}
