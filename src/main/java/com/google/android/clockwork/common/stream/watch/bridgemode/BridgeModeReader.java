package com.google.android.clockwork.common.stream.watch.bridgemode;

import com.google.common.collect.Sets;
import com.google.common.collect.Lists;
import android.net.Uri;
import android.support.wearable.notifications.BridgingConfig;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$BridgeModeConstants;
import com.google.common.collect.ImmutableCollection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A {@code BridgeModeReader} reads 'bridge mode' information for packages from data items. This
 * information specifies whether notifications from those packages should be bridged to other
 * devices.
 */
public final class BridgeModeReader implements Dumpable {
  public final DataApiReader dataApiReader;
  public final LocalNodeIdProvider localNodeIdProvider;
  private final Executor backgroundExecutor;
  public String localNodeId;

  // Protects all data below.
  public final Object lock = new Object();
  /**
   * Keyed by package name. A package with no entry is treated as bridged for every tag.
   */
  public final Map packageNameToBridgingConfig = new HashMap();

  public BridgeModeReader(DataApiReader dataApiReader, LocalNodeIdProvider localNodeIdProvider,
      Executor backgroundExecutor) {
    this.dataApiReader = dataApiReader;
    this.localNodeIdProvider = localNodeIdProvider;
    this.backgroundExecutor = backgroundExecutor;
  }

  /**
   * Loads the bridge mode data items of the local node in the background and rebuilds the
   * internal map from them.
   */
  public final void initialize() {
    // The Data API read runs on the background executor, so this returns before the map is filled;
    // until the task finishes, every query reports bridging as not disabled.
    backgroundExecutor.execute(new WrappedCwRunnable("BridgerModeReader#initialize", () -> {
      try {
        ImmutableCollection items =
            dataApiReader
                .dataItemsFromLocalNodeWithPrefix(
                    String.valueOf(NotificationBridgingApi$BridgeModeConstants
                        .PATH_BRIDGE_MODE_DATA_ITEM).concat("/"))
                .getAsList();
        // The node id, the clear and the refill happen under one lock, so a reader never sees a
        // half-rebuilt map. Clearing first drops packages whose data items no longer exist.
        synchronized (lock) {
          localNodeId = localNodeIdProvider.getLocalNodeIdSync();
          packageNameToBridgingConfig.clear();
          for (Object item : items) {
            onBridgeModeDataItemReceived((DataApiReader$DataItem) item);
          }
        }
      } catch (IOException e) {
        Log.e("BridgeModeReader", "Error loading bridge mode", e);
      }
    }));
  }

  /**
   * Returns {@code true} if the given package-tag pair should not be bridged, based on the last
   * received update. Always returns false if there is no stored info about a package's bridging
   * preferences.
   */
  public final boolean isBridgingDisabledForNotification(String packageName, String tag) {
    synchronized (lock) {
      boolean disableForNotificationTag = false;
      if (packageNameToBridgingConfig.containsKey(packageName)) {
        Set exceptions = Sets.newHashSet();
        if (packageNameToBridgingConfig.containsKey(packageName)) {
          exceptions = ((BridgingConfig) packageNameToBridgingConfig.get(packageName))
              .mExcludedTags;
        }
        boolean bridgingEnabled = ((BridgingConfig) packageNameToBridgingConfig.get(packageName))
            .mBridgingEnabled;
        // Excluded tags invert the package setting. With bridging disabled and exclusions {"a"},
        // tag "a" is bridged and tag "b" is not. With bridging enabled and the same exclusions,
        // only "a" is blocked.
        disableForNotificationTag = (!bridgingEnabled && !exceptions.contains(tag))
            || (bridgingEnabled && exceptions.contains(tag));
      }
      return disableForNotificationTag;
    }
  }

  // Constructs the bridging preference for the specified data item.
  public final void onBridgeModeDataItemReceived(DataApiReader$DataItem item) {
    Integer dynamicBridgeMode;
    SimpleDataMap dataMap = SimpleDataMap.fromByteArray(item.payload);
    String packageName = getBridgeModeDataItemPackageName(item.uri);
    int staticBridgeMode = dataMap.containsKey("bridge_mode")
        ? dataMap.getInt("bridge_mode", 0)
        : 0;
    if (dataMap.containsKey("bridge_mode_dynamic")) {
      dynamicBridgeMode = Integer.valueOf(dataMap.getInt("bridge_mode_dynamic", 0));
    } else {
      dynamicBridgeMode = null;
    }
    // A dynamic mode, when present, overrides the static one. With neither key the mode is 0, so
    // bridging stays enabled.
    int actualBridgeMode = dynamicBridgeMode != null
        ? dynamicBridgeMode.intValue()
        : staticBridgeMode;
    ArrayList arrayList = Lists.newArrayList();
    HashSet hashSet = Sets.newHashSet(dataMap.getStringArrayList("bridge_mode_excluded_tags") != null
        ? dataMap
            .getStringArrayList("bridge_mode_excluded_tags")
        : arrayList);
    // Bridge mode 1 means no bridging; any other value enables bridging.
    boolean bridgingEnabled = actualBridgeMode != 1;
    BridgingConfig config = new BridgingConfig(packageName, bridgingEnabled, hashSet);
    synchronized (lock) {
      // Replaces any earlier config for the package, so the most recent item wins.
      packageNameToBridgingConfig.put(packageName, config);
    }
  }

  // Takes in a DataItem Uri whose path is the bridge mode data item path followed by
  // "/<package name>" and returns the package name.
  public static String getBridgeModeDataItemPackageName(Uri uri) {
    String path = uri.getPath();
    // The extra 1 skips the "/" after the prefix, so "<prefix>/com.example.app" yields
    // "com.example.app". A path shorter than the prefix plus the separator makes substring throw
    // StringIndexOutOfBoundsException.
    int index = NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM.length() + 1;
    return path.substring(index);
  }

  // Logs the current known bridging preference and/or exceptions preference for each package.
  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
    writer.println("Micro-app packages with special bridging mode:");
    writer.increaseIndent();
    synchronized (lock) {
      for (Map.Entry e : (Set<Map.Entry>) packageNameToBridgingConfig.entrySet()) {
        String packageName = (String) e.getKey();
        String state = ((BridgingConfig) e.getValue()).mBridgingEnabled ? "enabled" : "disabled";
        // Uses print, not println, so the exception list lands on the same line before the
        // explicit newline.
        writer.print(String.format("Bridging %s for package %s", state, packageName));
        Set exceptions = ((BridgingConfig) packageNameToBridgingConfig.get(packageName))
            .mExcludedTags;
        if (exceptions != null && !exceptions.isEmpty()) {
          String exceptionStr = String.valueOf(exceptions);
          writer.print(new StringBuilder(13 + String.valueOf(exceptionStr).length())
              .append(", exceptions:").append(exceptionStr)
              .toString());
        }
        writer.print("\n");
      }
    }
    writer.decreaseIndent();
  }
}
