/*
 * Keeps an in-memory view of which packages have notification bridging turned on, built from
 * bridge mode data items on the local node. initialize() reads every item under the bridge mode
 * path on a background executor, then clears and refills both maps under the shared lock by
 * passing each item to onBridgeModeDataItemReceived. That method decodes one item and records its
 * package's enabled flag and excluded tags, so it can also be called for single later changes.
 * dumpState prints the same maps under the same lock.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode;

import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$BridgeModeConstants;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Reads bridge mode data items from the local node.
 */
@Deprecated
public final class BridgeModeReader implements Dumpable {

  /**
   * Guards both maps and localNodeId. initialize() calls onBridgeModeDataItemReceived while
   * already holding it, which works because Java monitors are reentrant.
   */
  public final Object lock = new Object();

  private final Executor backgroundExecutor;
  public final DataApiReader dataApiReader;
  public final LocalNodeIdProvider localNodeIdProvider;
  /**
   * Package name to Boolean; true unless the item's effective bridge mode is 1.
   */
  public final Map packageNameToBridgingEnabledStatus = new HashMap();

  /**
   * Package name to a Set of tags. It is written together with the status map, so every package in
   * one appears in the other.
   */
  public final Map packageNameToBridgingExcludedTags = new HashMap();
  public String localNodeId;

  public BridgeModeReader(DataApiReader dataApiReader, LocalNodeIdProvider localNodeIdProvider,
      Executor backgroundExecutor) {
    this.dataApiReader = dataApiReader;
    this.localNodeIdProvider = localNodeIdProvider;
    this.backgroundExecutor = backgroundExecutor;
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
    writer.println("Micro-app packages with special bridging mode:");
    writer.increaseIndent();
    synchronized (this.lock) {
      Iterator iter = this.packageNameToBridgingEnabledStatus.entrySet().iterator();
      while (iter.hasNext()) {
        Entry<String, Boolean> entry = (Entry<String,Boolean>) iter.next();
        String packageName = entry.getKey();
        String bridgingStatus = entry.getValue().booleanValue() ? "enabled" : "disabled";
        writer.print(
            String.format(Locale.US, "Bridging %s for package %s", bridgingStatus, packageName));
        Set<String> excludedTags = (Set<String>) this.packageNameToBridgingExcludedTags.get(packageName);
        if (excludedTags != null && !excludedTags.isEmpty()) {
          writer.print(String.format(Locale.US, ", exceptions:%s", excludedTags));
        }
        writer.println();
      }
    }
    writer.decreaseIndent();
  }

  @Deprecated
  public final void initialize() {
    // Returns at once; the read and the map rebuild happen later on the background executor.
    this.backgroundExecutor.execute(new WrappedCwRunnable("BridgerModeReader#initialize", (Runnable)
         () -> {
          try {
            // The trailing "/" makes the prefix match only items nested under the bridge mode
            // path.
            List dataItemsList = this.dataApiReader
                .dataItemsFromLocalNodeWithPrefix(new StringBuilder(String.valueOf(NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM).length() + 1).append(NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM).append("/").toString()).getAsList();

            synchronized (this.lock) {
              this.localNodeId = this.localNodeIdProvider.getLocalNodeIdSync();
              // Clearing before the replay drops packages whose data items no longer exist.
              this.packageNameToBridgingEnabledStatus.clear();
              this.packageNameToBridgingExcludedTags.clear();
              int dataItemsSize = dataItemsList.size();
              for (int i = 0; i < dataItemsSize; i++) {
                onBridgeModeDataItemReceived((DataApiReader$DataItem) dataItemsList.get(i));
              }
            }
          } catch (IOException ioException) {
            // If the read throws, the maps are left as they were.
            Log.e("BridgeModeReader", "Error loading bridge mode", ioException);
            return;
          }
        }));
  }


  /**
   * Handles a bridge mode data change.
   *
   * @param dataItem New data item.
   */
  @Deprecated
  public final void onBridgeModeDataItemReceived(DataApiReader$DataItem dataItem) {
    SimpleDataMap dataMap = SimpleDataMap.fromByteArray(dataItem.payload);
    String packageName = getBridgeModeDataItemPackageName(dataItem.uri);
    // For example, bridge_mode=1 with no dynamic key gives 1 (disabled); adding
    // bridge_mode_dynamic=0 gives 0 (enabled); with neither key the mode is 0.
    int staticBridgeMode = dataMap.containsKey("bridge_mode") ? dataMap.getInt("bridge_mode", 0) : 0;
    Integer dynamicBridgeMode = dataMap.containsKey("bridge_mode_dynamic")
        ? dataMap.getInt("bridge_mode_dynamic", 0) : null;
    // Dynamic bridge mode always overrides the statically set one.
    int bridgeMode = dynamicBridgeMode != null ? dynamicBridgeMode.intValue() : staticBridgeMode;
    List<String> excludedTags = null;
    if (dataMap.containsKey("bridge_mode_excluded_tags")) {
      Object excludedTagsValue = dataMap.get("bridge_mode_excluded_tags");
      if (excludedTagsValue != null) {
        try {
          // This cast checks only that the value is an ArrayList, not the type of its elements.
          excludedTags = (ArrayList<String>) excludedTagsValue;
        } catch (ClassCastException e) {
          SimpleDataMap.typeWarning("bridge_mode_excluded_tags", excludedTagsValue, "ArrayList<String>", e);
        }
      }
    } else {
      // With no tags key the package gets an empty exclusion set rather than keeping an older one.
      excludedTags = Lists.newArrayList();
    }
    Set<String> ts = excludedTags != null ? Sets.newHashSet(excludedTags) : Sets.<String>newHashSet();
    // Only mode 1 disables bridging; 0 and any other value count as enabled.
    boolean bridgingEnabled = bridgeMode != 1;

    synchronized (this.lock) {
      this.packageNameToBridgingEnabledStatus.put(packageName, Boolean.valueOf(bridgingEnabled));
      this.packageNameToBridgingExcludedTags.put(packageName, ts);
    }
  }

  public static String getBridgeModeDataItemPackageName(Uri dataItemUri) {
    // Strips the bridge mode path and the following "/", so a path of P + "/a.b" yields "a.b". It
    // is the inverse of BridgeModeWriter.getBridgeModeDataItemPath.
    return dataItemUri.getPath().substring(NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM.length() + 1);
  }
}
