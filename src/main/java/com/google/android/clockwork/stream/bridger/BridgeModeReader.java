/*
 * Keeps the bridging setting of each package, read from Wearable bridge-mode data items, and
 * decides whether a notification with a given tag from that package is kept off the bridge.
 * initialize asks for all items under the bridge-mode prefix. When they arrive, a background task
 * blocks while it looks up the local node, stores that node's id, rebuilds the map from the items
 * whose URI host matches the id, and then releases the buffer. Each item becomes a BridgingConfig
 * keyed by its package name. Until that task has finished the map is empty, so every query answers
 * false and everything is bridged.
 */
package com.google.android.clockwork.stream.bridger;

import android.net.Uri;
import android.support.wearable.notifications.BridgingConfig;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Reads Bridge Mode data items in both companion and wear. */
public final class BridgeModeReader implements Dumpable {
    /** GoogleApiClient used to communicate with Wearable Nodes. */
    public final GoogleApiClient mClient;

    /** Wear API for data items. */
    public DataApi mDataApi;

    /** Node Id of the local node. */
    public String mLocalNodeId;

    /**
     * Guards mLocalNodeId and mPackageNameToBridgingConfig. Java monitors are reentrant, so
     * processBridgeModeDataItems and onBridgeModeDataItemReceived can take the lock again while
     * initialize's task already holds it.
     */
    public final Object mLock = new Object();

    /** Map of package names to {@link BridgingConfig}. */
    public final Map<String, BridgingConfig> mPackageNameToBridgingConfig =
            new HashMap<String, BridgingConfig>();

    /**
     * Stores only the client; the reader has no configuration until initialize has been called and
     * its background task has run.
     */
    BridgeModeReader(GoogleApiClient client) {
        mClient = client;
    }

    /**
     * Initializes this instance by reading the existing bridge mode data items of the local node.
     */
    public final void initialize(DataApi dataApi) {
        mDataApi = dataApi;
        // The prefix query returns every item whose URI starts with the bridge-mode prefix; the
        // host check in isDataItemOfLocalNode later keeps only this node's items.
        WearableHost.setCallback(
                mDataApi.getDataItems(
                        mClient,
                        BridgerConstants.BRIDGE_MODE_DATA_ITEM_URI_PREFIX,
                        DataApi.FILTER_PREFIX),
                new ResultCallback<DataItemBuffer>() {
                    @Override
                    public void onResult(DataItemBuffer result) {
                        final DataItemBuffer buffer = result;
                        // The callback hands the buffer to a background task because the local
                        // node lookup below blocks on await().
                        new CwAsyncTask<Void, Void, Void>("BridgeModeReader#initialize") {
                            @Override
                            protected final Void doInBackground(Void... params) {
                                // The node id and the map rebuild are done under one lock hold, so
                                // a query never sees a new node id next to a map that is only half
                                // rebuilt.
                                synchronized (mLock) {
                                    Node localNode = null;
                                    // Blocking call to look up the local node.
                                    NodeApi.GetLocalNodeResult localNodeResult =
                                            Wearable.NodeApi.getLocalNode(mClient).await();
                                    boolean localNodeSuccessfullyGotten =
                                            localNodeResult.getStatus().isSuccess();
                                    if (localNodeSuccessfullyGotten) {
                                        localNode = localNodeResult.getNode();
                                    } else {
                                        String status = String.valueOf(localNodeResult.getStatus());
                                        int length = String.valueOf(status).length();
                                        Log.w(
                                                "BridgeModeReader",
                                                new StringBuilder(length + 26)
                                                        .append("error getting local node: ")
                                                        .append(status)
                                                        .toString());
                                    }
                                    // When the lookup fails, nothing is processed and the map
                                    // stays as it was, which is empty on the first run.
                                    if (localNode != null) {
                                        mLocalNodeId = localNode.getId();
                                        processBridgeModeDataItems(buffer);
                                    }
                                }
                                // Runs on both paths and after the lock is dropped, once
                                // processing has finished with the buffer.
                                buffer.release();
                                return null;
                            }
                        }.submitBackground(new Void[0]);
                    }
                });
    }

    /**
     * Answers true when the notification should not be bridged; a package with no config answers
     * false. The tag set flips the package default: with bridging enabled and tags {"a"}, tag "a"
     * gives true and tag "b" gives false; with bridging disabled and tags {"a"}, tag "a" gives
     * false and "b" gives true.
     */
    final boolean isBridgingDisabledForNotification(String sourcePackageNamePrefix, String notifTag) {
        synchronized (mLock) {
            boolean result;
            if (!mPackageNameToBridgingConfig.containsKey(sourcePackageNamePrefix)) {
                result = false;
            } else {
                Set<String> exceptions = new HashSet<String>();
                if (mPackageNameToBridgingConfig.containsKey(sourcePackageNamePrefix)) {
                    exceptions = mPackageNameToBridgingConfig.get(sourcePackageNamePrefix).mExcludedTags;
                }
                boolean bridgingEnabled =
                        mPackageNameToBridgingConfig.get(sourcePackageNamePrefix).mBridgingEnabled;
                boolean disabledByDefault = !bridgingEnabled && !exceptions.contains(notifTag);
                boolean disabledFromException = bridgingEnabled && exceptions.contains(notifTag);
                result = disabledByDefault || disabledFromException;
            }
            return result;
        }
    }

    /**
     * Rebuilds the whole map from the local node's items in the buffer. When the buffer's status
     * is a failure it returns early and the old map is kept. The map is cleared first, so a
     * package whose item has gone falls back to being bridged.
     */
    final void processBridgeModeDataItems(DataItemBuffer bridgeModeDataItems) {
        if (!bridgeModeDataItems.getStatus().isSuccess()) {
            String status = String.valueOf(bridgeModeDataItems.getStatus());
            int length = String.valueOf(status).length();
            Log.e(
                    "BridgeModeReader",
                    new StringBuilder(length + 39)
                            .append("Error fetching bridge mode data items: ")
                            .append(status)
                            .toString());
            return;
        }
        synchronized (mLock) {
            mPackageNameToBridgingConfig.clear();
            Iterator<DataItem> dataItemIterator = bridgeModeDataItems.iterator();
            while (dataItemIterator.hasNext()) {
                DataItem dataItem = dataItemIterator.next();
                // Items written by other nodes are skipped; only the settings this node wrote
                // count here.
                if (isDataItemOfLocalNode(dataItem)) {
                    onBridgeModeDataItemReceived(dataItem);
                }
            }
        }
    }

    /**
     * A data item URI carries the id of the node that wrote the item as its host, so this compares
     * that host with the id that initialize stored.
     */
    final boolean isDataItemOfLocalNode(DataItem dataItem) {
        synchronized (mLock) {
            return dataItem.getUri().getHost().equals(mLocalNodeId);
        }
    }

    /**
     * Turns one item into a BridgingConfig and replaces any earlier entry for the same package.
     */
    final void onBridgeModeDataItemReceived(DataItem dataItem) {
        /*
         DataMap contents:
           bridge_mode: int (static)
                   1 -> Don't bridge
                   any other value -> Bridge (default 0)
           bridge_mode_dynamic: int, overrides bridge_mode when present
                   1 -> Don't bridge
                   any other value -> Bridge
           bridge_mode_excluded_tags: StringArrayList
         URI path:
           <PATH_BRIDGE_MODE_DATA_ITEM>/<package_name>
        */
        DataMap bridgeModeDataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
        String microAppPackageName = getBridgeModeDataItemPackageName(dataItem.getUri());

        int staticBridgeMode =
                bridgeModeDataMap.containsKey("bridge_mode")
                        ? bridgeModeDataMap.getInt(
                                "bridge_mode",
                                0)
                        : 0;

        Integer dynamicBridgeMode =
                bridgeModeDataMap.containsKey("bridge_mode_dynamic")
                        ? bridgeModeDataMap.getInt(
                                "bridge_mode_dynamic",
                                0)
                        : null;

        // A dynamic value always wins, even 0 against a static 1. Example: bridge_mode=1 with
        // bridge_mode_dynamic=0 gives a final value of 0, so bridging is on. When neither key is
        // present the final value is 0.
        int finalBridgeMode =
                dynamicBridgeMode == null ? staticBridgeMode : dynamicBridgeMode.intValue();

        ArrayList<String> emptyList = new ArrayList<String>();
        // A missing excluded-tags list becomes an empty set, so the later contains checks never
        // see null.
        Set<String> exceptions =
                Sets.newHashSet(
                        bridgeModeDataMap.getStringArrayList("bridge_mode_excluded_tags") != null
                                ? bridgeModeDataMap.getStringArrayList(
                                        "bridge_mode_excluded_tags")
                                : emptyList);

        // Only the value 1 turns bridging off; 0, 2 or any other value leaves it on.
        boolean bridgeModeOnByDefault = (finalBridgeMode != 1);

        BridgingConfig bridgingConfig =
                new BridgingConfig(microAppPackageName, bridgeModeOnByDefault, exceptions);
        synchronized (mLock) {
            mPackageNameToBridgingConfig.put(microAppPackageName, bridgingConfig);
        }
    }

    /**
     * Extracts the package name from a Uri whose path is formatted as
     * <PATH_BRIDGE_MODE_DATA_ITEM>/<package_name>.
     */
    static String getBridgeModeDataItemPackageName(Uri uri) {
        // Removes the prefix and the slash after it, so a path of PATH_BRIDGE_MODE_DATA_ITEM +
        // "/com.example.app" yields "com.example.app".
        return uri.getPath().substring(BridgerConstants.PATH_BRIDGE_MODE_DATA_ITEM.length() + 1);
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        // Each entry prints a line such as "Bridging disabled for package com.example.app,
        // exceptions:[tag1]", and the exceptions part appears only when the tag set is not empty.
        writer.println("Micro-app packages with special bridging mode:");
        writer.increaseIndent();
        synchronized (mLock) {
            for (Map.Entry<String, BridgingConfig> entry : mPackageNameToBridgingConfig.entrySet()) {
                String packageName = entry.getKey();
                boolean isBridgingAllowed = entry.getValue().mBridgingEnabled;
                String bridgingAllowedStr = isBridgingAllowed ? "enabled" : "disabled";
                writer.print(String.format("Bridging %s for package %s", bridgingAllowedStr, packageName));
                Set<String> exceptions = mPackageNameToBridgingConfig.get(packageName).mExcludedTags;
                if (exceptions != null && !exceptions.isEmpty()) {
                    String exceptionsStr = String.valueOf(exceptions);
                    int length = String.valueOf(exceptionsStr).length();
                    writer.print(
                            new StringBuilder(length + 13)
                                    .append(", exceptions:")
                                    .append(exceptionsStr)
                                    .toString());
                }
                writer.print("\n");
            }
        }
        writer.decreaseIndent();
    }
}
