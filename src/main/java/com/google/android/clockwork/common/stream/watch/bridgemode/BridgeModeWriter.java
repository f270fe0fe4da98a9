/*
 * Keeps each package's bridge mode data item on the local wearable node in step with package add,
 * change and removal intents. A removal deletes the item at the package's path. An add or change
 * reads the app's manifest meta-data in a CwAsyncTask and writes "bridge_mode" as 0 or 1, merged
 * over the item's existing keys. For "BRIDGING" the write only happens when an item already
 * exists, so an app left at the default never gets a new item. The blocking getDataItem and
 * getLocalNode awaits are reached from doInBackground, while put and delete results are only
 * logged from callbacks.
 */
package com.google.android.clockwork.common.stream.watch.bridgemode;

import com.google.android.gms.wearable.Wearable;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$BridgeModeConstants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;

/**
 * Propagates changes from the package manager to the bridge mode data item of each package. This
 * means reading from installed apps' AndroidManifest.xml:
 * <meta-data android:name="com.google.android.wearable.notificationBridgeMode"
 * android:value="?String?" />
 * and converting the string value into an integer value for the data item:
 * "bridge_mode" : 0 for BRIDGING, 1 for NO_BRIDGING.
 */
public final class BridgeModeWriter {
  public final DataApi dataApi;
  /**
   * Every Data API and Node API call below goes through this client.
   */
  public final GoogleApiClient client;

  public BridgeModeWriter(GoogleApiClient client, DataApi dataApi) {
    this.client = client;
    this.dataApi = dataApi;
  }

  /**
   * Updates the bridge mode data item given a package change intent.
   */
  public final void updateBridgeModeFromManifest(final Context context, Intent intent) {
    // The package name is the scheme-specific part of the intent's package URI, so
    // "package:com.example.app" gives "com.example.app".
    final String packageName = intent.getData().getSchemeSpecificPart();
    // Only these four actions are handled, and any other action does nothing; both remove actions
    // lead to the same delete.
    if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
        || Intent.ACTION_PACKAGE_CHANGED.equals(intent.getAction())) {
      updateBridgeModeOnAppAddedOrChanged(context, packageName);
    } else if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(intent.getAction())
        || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
      new CwAsyncTask("BridgeModeWriter#updateBridgeModeOnAppRemoved") {
        @Override
        protected final Object doInBackground(Object[] params) {
          // The URI names the item on the local node, at the same path that
          // writeStaticBridgeModeToDataItem writes to, so only that node's copy is deleted.
          Uri uri = WearableHostUtil.wearUri(getLocalNode(),
              getBridgeModeDataItemPath(packageName));
          // The delete finishes asynchronously, so doInBackground returns null before the callback
          // logs success or failure.
          WearableHost.setCallback(Wearable.DataApi.deleteDataItems(client, uri, 0),
              new ResultCallback() {
                @Override
                public final void onResult(Result result) {
                  DataApi.DeleteDataItemsResult deleteDataItemsResult =
                      (DataApi.DeleteDataItemsResult) result;
                  if (deleteDataItemsResult.mStatus.isSuccess()) {
                    if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
                      Log.d("BridgeModeWriter", "Successfully deleted data item");
                    }
                  } else {
                    String statusStr = String.valueOf(deleteDataItemsResult.mStatus);
                    Log.e("BridgeModeWriter", new StringBuilder(28 + String.valueOf(statusStr)
                        .length()).append("Unable to delete data item: ").append(statusStr)
                      .toString());
                  }
                }
              });
          return null;
        }
      }.submitBackground(new Void[0]);
    }
  }

  public final void updateBridgeModeOnAppAddedOrChanged(final Context context,
      final String packageName) {
    new CwAsyncTask("BridgeModeWriter#updateBridgeModeOnAppAddedOrChanged") {
      @Override
      protected final Object doInBackground(Object[] params) {
        try {
          ApplicationInfo applicationInfo =
              context.getPackageManager().getApplicationInfo(packageName,
                  PackageManager.GET_META_DATA);
          // A null ApplicationInfo is logged and nothing is written.
          if (applicationInfo == null) {
            String pkg = String.valueOf(packageName);
            Log.e("BridgeModeWriter", pkg.length() != 0
                ? "Failed to read applicationInfo for package: ".concat(pkg)
                : new String("Failed to read applicationInfo for package: "));
            return null;
          }
          // When the app declares no meta-data at all, the task writes nothing and leaves any
          // existing item unchanged.
          if (applicationInfo.metaData != null) {
            // A meta-data bundle without this key counts as "BRIDGING", which is the value that
            // cannot create a new item on its own.
            String bridgeMode = applicationInfo.metaData.getString(
                "com.google.android.wearable.notificationBridgeMode", "BRIDGING");
            // For "BRIDGING", the code first looks for an existing item with a readable data map.
            // If one exists, it is reset to 0 below. If not, the task returns without writing,
            // because leaving out an item already means bridging to the reader.
            if (bridgeMode.equals("BRIDGING")) {
              Uri uri = WearableHostUtil.wearUri(getLocalNode(),
                  getBridgeModeDataItemPath(packageName));
              DataApi.DataItemResult dataItemResult =
                  (DataApi.DataItemResult) WearableHost.await(Wearable.DataApi.getDataItem(client, uri));
              DataMap dataMap = null;
              if (dataItemResult.mStatus.isSuccess()) {
                DataItem dataItem = dataItemResult.getDataItem();
                if (dataItem != null) {
                  dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
                }
              }
              if (dataMap == null) {
                if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
                  String pkg = String.valueOf(packageName);
                  Log.d("BridgeModeWriter", pkg.length() != 0
                    ? "Not writing bridge mode data item for package: ".concat(pkg)
                    : new String("Not writing bridge mode data item for package: "));
                }
                return null;
              }
            }
            // "NO_BRIDGING" maps to 1 and "BRIDGING" maps to 0. Any other string is logged as
            // invalid, and the stored item stays as it was.
            if (bridgeMode.equals("BRIDGING") || bridgeMode.equals("NO_BRIDGING")) {
              if (!bridgeMode.equals("BRIDGING")) {
                writeStaticBridgeModeToDataItem(1, packageName);
              } else {
                writeStaticBridgeModeToDataItem(0, packageName);
              }
            } else {
              Log.w("BridgeModeWriter", String.format("Invalid value of meta-data field: %s for "
                  + "package: %s", "com.google.android.wearable.notificationBridgeMode",
                  packageName));
            }
          }
        } catch (PackageManager.NameNotFoundException e) {
          // A package that the package manager cannot find is logged and skipped, and the task
          // still returns null.
          String eStr = String.valueOf(e.getMessage());
          Log.e("BridgeModeWriter", eStr.length() != 0
              ? "Failed to load meta-data, NameNotFound: ".concat(eStr)
              : new String("Failed to load meta-data, NameNotFound: "));
        }
        return null;
      }
    }.submitBackground(new Void[0]);
  }

  /**
   * Blocks on getDataItem, so it must run off the main thread. For example, an existing map
   * {bridge_mode: 0, bridge_mode_dynamic: 1} with mappedBridgeMode 1 is written back as
   * {bridge_mode: 1, bridge_mode_dynamic: 1}, so the other keys survive the overwrite.
   */
  final void writeStaticBridgeModeToDataItem(int mappedBridgeMode, String packageName) {
    if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
      Log.d("BridgeModeWriter", String.format("Writing static bridge mode (%d) to data item for "
          + "package: %s", mappedBridgeMode, packageName));
    }
    // The request path has no node part; the node-qualified URI below is used only to read the
    // current contents.
    PutDataMapRequest putDataMapRequest =
        PutDataMapRequest.create(getBridgeModeDataItemPath(packageName));
    DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) WearableHost.await(
        Wearable.DataApi.getDataItem(client, WearableHostUtil.wearUri(getLocalNode(),
            getBridgeModeDataItemPath(packageName))));
    // If the read fails or no item exists, the new map holds only "bridge_mode".
    if (dataItemResult.mStatus.isSuccess() && dataItemResult.getDataItem() != null) {
      putDataMapRequest.getDataMap().putAll(
          DataMapItem.fromDataItem(dataItemResult.getDataItem()).getDataMap());
    }
    // The static key is set over the existing keys. The reader gives "bridge_mode_dynamic", when
    // present, priority over this value.
    putDataMapRequest.getDataMap().putInt("bridge_mode", mappedBridgeMode);
    putDataMap(putDataMapRequest);
  }

  /**
   * Builds the path as the bridge mode constant, then "/", then the package name. BridgeModeReader
   * recovers the package name by cutting the constant's length plus one from the start of the
   * path.
   */
  public static String getBridgeModeDataItemPath(String packageName) {
    String valueOf =
        String.valueOf(NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM);
    String valueOf2 = String.valueOf(packageName);
    return new StringBuilder(valueOf.length() + 1 + valueOf2.length()).append(valueOf)
        .append("/").append(valueOf2).toString();
  }

  public final void putDataMap(PutDataMapRequest putDataMapRequest) {
    // setUrgent asks the Data API to sync this item promptly instead of batching it. The call
    // returns at once, and the outcome is only logged from the callback.
    WearableHost.setCallback(Wearable.DataApi.putDataItem(client,
        putDataMapRequest.setUrgent().asPutDataRequest()),
        new ResultCallback() {
          @Override
          public final void onResult(Result result) {
            DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
            if (dataItemResult.mStatus.isSuccess()) {
              if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
                Log.d("BridgeModeWriter", "Successfully put data item");
              }
            } else {
              String statusStr = String.valueOf(dataItemResult.mStatus);
              Log.e("BridgeModeWriter", new StringBuilder(25 + String.valueOf(statusStr).length())
                  .append("Unable to put data item: ").append(statusStr).toString());
            }
          }
        });
  }

  /**
   * Returns this device's node; every get and delete URI is built from it so that only the local
   * node's item is read or removed.
   */
  final Node getLocalNode() {
    // PendingResult.await blocks the calling thread. Its callers run it inside a CwAsyncTask's
    // doInBackground.
    return ((NodeApi.GetLocalNodeResult) Wearable.NodeApi.getLocalNode(client).await()).getNode();
  }
}
