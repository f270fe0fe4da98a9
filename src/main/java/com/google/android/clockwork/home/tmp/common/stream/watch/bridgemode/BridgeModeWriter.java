/*
 * Turns each package's manifest setting into a bridge mode data item that BridgeModeReader later
 * reads. On add or change, a background task reads the notificationBridgeMode meta-data.
 * NO_BRIDGING writes static mode 1. BRIDGING writes mode 0 only when an item already exists, so
 * packages left at the default get no item. Writes and lookups use the local node id and the path
 * P + "/" + package. Dependencies are Lazy and are fetched with get() on first use.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$BridgeModeConstants;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

import dagger.Lazy;

import java.io.IOException;
import java.util.List;

/**
 * Writes bridge mode data items for micro-app packages. Reads and writes bridge mode for the
 * local node only.
 */
@Deprecated
public final class BridgeModeWriter {

  /**
   * The reader, writer and node id provider are each resolved through Lazy.get() at the point of
   * use.
   */
  public final Lazy dataApiReader;
  public final Lazy dataApiWriter;
  private final Lazy localNodeIdProvider;


  public final void updateBridgeModeOnAppAddedOrChanged(PackageManager packageManager,
        String packageName) {
    new CwAsyncTask("BridgeModeWriter#updateBridgeModeOnAppAddedOrChanged") {

      @Override
      protected final Object doInBackground(Object[] objArr) {
        PackageManager.NameNotFoundException e;
        Void[] voidArr = (Void[]) objArr;
        BridgeModeWriter bridgeModeWriter = BridgeModeWriter.this;
        try {
          // Without GET_META_DATA, metaData is not filled in.
          ApplicationInfo loadAppInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
          if (loadAppInfo == null) {
            Log.e("BridgeModeWriter", String.valueOf(packageName).length() != 0
                ? "Failed to read applicationInfo for package: " + packageName
                : new String("Failed to read applicationInfo for package: "));
          } else {
            Bundle metaData = loadAppInfo.metaData;
            if (metaData != null) {
              String string = metaData.getString("com.google.android.wearable" +
                  ".notificationBridgeMode", "BRIDGING");
              // For example, a package that earlier wrote NO_BRIDGING and now says BRIDGING has an
              // item, so it is overwritten with 0. A package that has always been BRIDGING has
              // none and stays without one.
              if (string.equals("BRIDGING") && !bridgeModeWriter.isDataItemPresentForPackage (
                      packageName)) {
                if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
                  Log.d("BridgeModeWriter", String.valueOf(packageName).length() != 0
                          ? "Not writing bridge mode data item for package: " + packageName
                          : new String("Not writing bridge mode data item for package: "));
                }
              } else if (string.equals("BRIDGING") || string.equals("NO_BRIDGING")) {
                if (string.equals("BRIDGING")) {
                  // 0 is read back as enabled and 1 as disabled, matching the bridgeMode != 1 test
                  // in BridgeModeReader.
                  bridgeModeWriter.writeStaticBridgeModeToDataItem(0, packageName);
                } else {
                  bridgeModeWriter.writeStaticBridgeModeToDataItem(1, packageName);
                }
              } else {
                Log.w("BridgeModeWriter", String.format("Invalid value of meta-data field: %s for package: %s",
                    "com.google.android.wearable.notificationBridgeMode", packageName));
              }
            }
          }
          return null;
        } catch (PackageManager.NameNotFoundException e2) {
          e = e2;
          String message = e.getMessage();
          Log.e("BridgeModeWriter", new StringBuilder(28 + String.valueOf(message).length())
              .append("Failed to load meta-data, NameNotFound: ")
              .append(message).toString());
          return null;
        }
      }
    }.submitBackground(new Void[0]);

  }

  public final void writeStaticBridgeModeToDataItem(int bridgeMode, String packageName) {
    if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
      Log.d("BridgeModeWriter", String.format(
          "Writing static bridge mode (%d) to data item for package: %s", bridgeMode, packageName));
    }
    SimpleDataMap dm = new SimpleDataMap();
    // Only the static key is written. Because a put replaces the whole item, any
    // bridge_mode_dynamic or excluded tags stored at this path are not carried over.
    dm.putInt("bridge_mode", bridgeMode);
    putDataMap(dm, getBridgeModeDataItemPath(packageName));
  }

  /**
   * Returns whether there is a data item already written for the given package name.
   *
   * <p>This makes a blocking call.</p>
   */
  private final boolean isDataItemPresentForPackage(String packageName) {
    // It blocks on the node id and the item query, so callers must run it off the main thread, as
    // the background task does.
    String localNodeId = getLocalNodeId();
    if (localNodeId == null) {
      // Reporting false on a missing node id or a read error means the BRIDGING case skips the
      // write.
      return false;
    }
    DataApiReader$DataItem dataItem;
    try {
      List items = ((DataApiReader)dataApiReader.get())
              .dataItemsFromNodeWithPath(localNodeId, getBridgeModeDataItemPath(packageName))
              .getAsList();
      // Only the first item returned for the exact path is examined.
      dataItem = items.size() > 0 ? (DataApiReader$DataItem) items.get(0) : null;
    } catch (IOException e) {
      String message = e.getMessage();
      Log.e("BridgeModeWriter", new StringBuilder(27 + String.valueOf(message).length())
              .append("Unable to read data item: ").append(message).toString());
      return false;
    }
    SimpleDataMap dataMap = dataItem == null ? null : SimpleDataMap.fromByteArray(dataItem.payload);
    // True only when a payload was found and decoded to a non-null map.
    return dataMap != null;
  }

  public final String getLocalNodeId() {
    try {
      // Keeps the IOException handler valid whatever the provider declares.
      if (false) {
        throw (IOException) null;
      }
      // Returns null instead of throwing; every caller checks for null before using the id.
      return ((LocalNodeIdProvider) localNodeIdProvider.get()).getLocalNodeIdSync();
    } catch (IOException ioException) {
      String valueOf = String.valueOf(ioException.getMessage());
      Log.e("BridgeModeWriter", valueOf.length() != 0 ? "Unable to read local node id: ".concat(valueOf) : new String("Unable to read local node id: "));
      return null;
    }
  }

  public BridgeModeWriter(Lazy localNodeIdProvider, Lazy dataApiReader, Lazy dataApiWriter) {
    this.localNodeIdProvider = localNodeIdProvider;
    this.dataApiReader = dataApiReader;
    this.dataApiWriter = dataApiWriter;
  }

  public final void putDataMap(final SimpleDataMap dataMap, String path) {
    // Called with the failure, or with null once the put succeeds.
    CwReactive$Subscriber resultCallback = exception -> {
      Exception ex = (Exception) exception;
      if (ex != null) {
        String valueOf = String.valueOf(
        ((Exception) ex).getMessage());
        Log.e("BridgeModeWriter", valueOf.length() != 0 ? "Unable to put data item: ".concat(valueOf) : new String("Unable to put data item: "));
      } else if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
        Log.d("BridgeModeWriter", "Successfully put data item");
      }
    };
    ((DataApiWriter) this.dataApiWriter
            .get()).putDataItemForLocalNodeAsync(path, dataMap.toByteArray(), DataApiWriter.NO_ASSETS)
            .subscribe(resultCallback);
  }

  @Deprecated
  public static String getBridgeModeDataItemPath(String packageName) {
    String valueOf = String.valueOf(NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM);
    String valueOf2 = String.valueOf(packageName);
    // P + "/" + packageName, so "a.b" becomes P + "/a.b". String.valueOf turns a null package into
    // the text "null" rather than throwing.
    return new StringBuilder(valueOf.length() + 1 + valueOf2.length()).append(valueOf).append("/").append(valueOf2).toString();
  }
}
