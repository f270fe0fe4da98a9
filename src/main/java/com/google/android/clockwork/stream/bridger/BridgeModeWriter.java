/*
 * Writes each app's static bridge mode, taken from the notificationBridgeMode meta-data in its
 * manifest, into a Wearable data item on the local node. updateBridgeModeOnAppAddedOrChanged reads
 * the meta-data in a background task and maps "NO_BRIDGING" to 1 and "BRIDGING" to 0. For
 * "BRIDGING" it writes only when an item already exists. writeStaticBridgeModeToDataItem merges
 * the existing item's fields before it sets bridge_mode, and putDataMap sends the result as an
 * urgent put. checkBridgeModeOfPreinstalledApps starts one such task for each installed app.
 */
package com.google.android.clockwork.stream.bridger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

/**
 * Writes Bridge Mode Data Items for apps that set the notification bridge mode meta-data
 * in their manifest files.
 */
public final class BridgeModeWriter {
    /** GoogleApiClient used to communicate with Wearable Nodes. */
    public final GoogleApiClient mClient;

    /** Wear API for data items. */
    public final DataApi mDataApi;

    /**
     * mDataApi carries the put here and the delete in BridgeModeWriter$2, while the reads use the
     * static Wearable.DataApi.
     */
    public BridgeModeWriter(GoogleApiClient client, final DataApi dataApi) {
        mClient = client;
        mDataApi = dataApi;
    }

    /**
     * Checks meta-data for an app and updates the static bridge mode data item (dynamic fields
     * are not updated).
     */
    public final void updateBridgeModeOnAppAddedOrChanged(
            final Context context, final String packageName) {
        // Runs in the background because getLocalNode and WearableHost.await block.
        new CwAsyncTask<Void, Void, Void>("BridgeModeWriter#updateBridgeModeOnAppAddedOrChanged") {
            @Override
            protected final Void doInBackground(Void... params) {
                try {
                    ApplicationInfo appInfo =
                            context
                                    .getPackageManager()
                                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    if (appInfo == null) {
                        String str1 = "Failed to read applicationInfo for package: ";
                        String str2 = String.valueOf(packageName);
                        Log.e("BridgeModeWriter", str2.length() != 0 ? str1.concat(str2) : new String(str1));
                        return null;
                    }
                    Bundle metaData = appInfo.metaData;
                    // An app with no meta-data at all gets no data item written or changed.
                    if (metaData == null) {
                        return null;
                    }
                    // When the key is absent but other meta-data exists, the value defaults to
                    // "BRIDGING".
                    String notificationBridgeMode =
                            metaData.getString(
                                    "com.google.android.wearable.notificationBridgeMode", "BRIDGING");
                    // Bridging is the reader's default when no item exists, so an item is written
                    // only to reset one that already exists, for example one left with
                    // bridge_mode=1.
                    if (notificationBridgeMode.equals("BRIDGING")) {
                        Uri uri =
                                WearableHostUtil.wearUri(
                                        getLocalNode(), getBridgeModeDataItemPath(packageName));
                        DataApi.DataItemResult result =
                                (DataApi.DataItemResult)
                                        WearableHost.await(
                                                Wearable.DataApi.getDataItem(mClient, uri));
                        com.google.android.gms.common.api.Status status = result.getStatus();
                        DataMap map =
                                status.isSuccess() && result.getDataItem() != null
                                        ? DataMapItem.fromDataItem(result.getDataItem()).getDataMap()
                                        : null;
                        if (map == null) {
                            if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
                                String str1 = "Not writing bridge mode data item for package: ";
                                String str2 = String.valueOf(packageName);
                                Log.d(
                                        "BridgeModeWriter",
                                        str2.length() != 0 ? str1.concat(str2) : new String(str1));
                            }
                            return null;
                        }
                    }
                    // Any value other than the two known strings is logged and nothing is written.
                    if (!notificationBridgeMode.equals("BRIDGING")
                            && !notificationBridgeMode.equals(
                                    "NO_BRIDGING")) {
                        Log.w(
                                "BridgeModeWriter",
                                String.format(
                                        "Invalid value of meta-data field: %s for package: %s",
                                        "com.google.android.wearable.notificationBridgeMode", packageName));
                    } else if (notificationBridgeMode.equals("BRIDGING")) {
                        writeStaticBridgeModeToDataItem(
                                0, packageName);
                    } else {
                        writeStaticBridgeModeToDataItem(
                                1, packageName);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Reached when the package is not installed, for example when it was removed
                    // before the task ran.
                    String str1 = "Failed to load meta-data, NameNotFound: ";
                    String message = String.valueOf(e.getMessage());
                    Log.e("BridgeModeWriter", message.length() != 0 ? str1.concat(message) : new String(str1));
                }
                return null;
            }
        }.submitBackground(new Void[0]);
    }

    /**
     * Reads the existing item, with blocking calls, and copies all of its fields into the request,
     * so bridge_mode_dynamic and the excluded tags survive. Example: existing {bridge_mode:0,
     * bridge_mode_dynamic:0} written with 1 becomes {bridge_mode:1, bridge_mode_dynamic:0}, and
     * the reader still bridges because the dynamic value overrides.
     */
    final void writeStaticBridgeModeToDataItem(int bridgeMode, String packageName) {
        if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
            Log.d(
                    "BridgeModeWriter",
                    String.format(
                            "Writing static bridge mode (%d) to data item for package: %s",
                            bridgeMode, packageName));
        }
        PutDataMapRequest dataMapRequest = PutDataMapRequest.create(getBridgeModeDataItemPath(packageName));
        DataApi.DataItemResult result = (DataApi.DataItemResult) WearableHost.await(
                Wearable.DataApi.getDataItem(mClient, WearableHostUtil.wearUri(getLocalNode(),
                        getBridgeModeDataItemPath(packageName))));
        // When the read fails or finds no item, the request holds only bridge_mode, which is set
        // next.
        if (result.getStatus().isSuccess() && result.getDataItem() != null) {
            dataMapRequest.getDataMap().putAll(DataMapItem.fromDataItem(result.getDataItem()).getDataMap());
        }
        dataMapRequest.getDataMap().putInt("bridge_mode", bridgeMode);
        putDataMap(dataMapRequest);
    }

    /**
     * Example: package "com.example.app" yields PATH_BRIDGE_MODE_DATA_ITEM + "/com.example.app"; a
     * null package becomes the text "null".
     */
    static String getBridgeModeDataItemPath(String packageName) {
        String str1 = BridgerConstants.PATH_BRIDGE_MODE_DATA_ITEM;
        String str2 = String.valueOf(packageName);
        return new StringBuilder(String.valueOf(str1).length() + 1 + str2.length())
                .append(str1)
                .append("/")
                .append(str2)
                .toString();
    }

    final void putDataMap(PutDataMapRequest dataMapRequest) {
        // Marked urgent, so the put is asked to sync right away rather than being batched; the
        // outcome is only logged in the callback.
        PutDataRequest putDataRequest = dataMapRequest.setUrgent().asPutDataRequest();
        WearableHost.setCallback(
                mDataApi.putDataItem(mClient, putDataRequest),
                new ResultCallback<DataApi.DataItemResult>() {
                    @Override
                    public void onResult(DataApi.DataItemResult dataItemResult) {
                        if (!dataItemResult.getStatus().isSuccess()) {
                            String status = String.valueOf(dataItemResult.getStatus());
                            int length = String.valueOf(status).length();
                            Log.e(
                                    "BridgeModeWriter",
                                    new StringBuilder(length + 25)
                                            .append("Unable to put data item: ")
                                            .append(status)
                                            .toString());
                            return;
                        }
                        if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
                            Log.d("BridgeModeWriter", "Successfully put data item");
                        }
                    }
                });
    }

    /** Checks the meta-data specified in the manifests of all installed apps. */
    public final void checkBridgeModeOfPreinstalledApps(Context context) {
        // Calls update for each installed package, so each one gets its own background task, and
        // each task does its own node lookup and item read.
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo app : apps) {
            updateBridgeModeOnAppAddedOrChanged(context, app.packageName);
        }
    }

    /** Returns the local node; blocks while fetching it. */
    final Node getLocalNode() {
        // Blocks until the lookup completes; every caller shown here calls it from a background
        // task.
        NodeApi.GetLocalNodeResult localNodeResult = Wearable.NodeApi.getLocalNode(mClient).await();
        return localNodeResult.getNode();
    }
}
