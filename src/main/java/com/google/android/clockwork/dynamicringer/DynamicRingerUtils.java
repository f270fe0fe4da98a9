/*
 * Reads the Dynamic Ringer enabled flag from the Wearable data item at
 * wear:/dynamic_ringer/enabled, either by blocking on the shared client or through an asynchronous
 * callback. Both paths fetch an item buffer, freeze its first item so it outlives the buffer, and
 * release the buffer in a finally block. They then read the boolean "enabled" from the item's data
 * map. The blocking path returns the flag, and the asynchronous path broadcasts it to start the
 * on-body service.
 */
package com.google.android.clockwork.dynamicringer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;

/**
 * Utils for reading the status of the Dynamic Ringer feature.
 */
public final class DynamicRingerUtils {
    /**
     * URI with the wear scheme and only a path, the same path both readers check before they trust
     * an item.
     */
    private static final Uri DYNAMIC_RINGER_URI =
        new Uri.Builder().
            scheme("wear").
            path("/dynamic_ringer/enabled").
            build();

    /**
     * Return false if the data item cannot be found.
     */
    public static boolean isDynamicRingerEnabled(final String tag) {
        // Blocks the caller until the query result arrives.
        DataItemBuffer buffer =
            (DataItemBuffer)
                WearableHost.await(
                    Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), DYNAMIC_RINGER_URI, 0));
        try {
            if (buffer.mStatus.isSuccess()) {
                DataItem dataItem =
                        (buffer.getCount() != 0)
                                ? (DataItem) ((DataItem) buffer.get(0)).freeze()
                                : null;
                if (dataItem != null) {
                    return extractDynamicRingerEnabledFromDataItem(tag, dataItem);
                }
                // A successful query with zero items gives false, just as a failed query does
                // below.
                return false;
            }
            Log.w(tag, "Could not retrieve Dynamic Ringer enabled flag.");
        } finally {
            // Runs on every exit path, including the early returns, so the buffer is always
            // released.
            buffer.release();
        }
        return false;
    }

    /**
     * Runs the same query without blocking. Only a successful query with at least one item leads
     * to a broadcast; a failed query is just logged, and an empty result does nothing.
     */
    public static void checkDynamicRingerAsyncAndStartService(
            final String tag, final Context context) {
        WearableHost.setCallback(
                Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), DYNAMIC_RINGER_URI, 0),
                new ResultCallback() {
                    @Override
                    public final void onResult(Result result) {
                        DataItemBuffer dataItems = (DataItemBuffer) result;
                        try {
                            if (dataItems.mStatus.isSuccess()) {
                                final int count = dataItems.getCount();
                                DataItem dataItem =
                                        (count != 0)
                                                ? (DataItem) ((DataItem) dataItems.get(0)).freeze()
                                                : null;
                                if (dataItem != null) {
                                    startDynamicRingerOnBodyServiceFromEnabledDataItem(
                                            context, dataItem);
                                }
                                return;
                            }
                            Log.w(tag, "Could not retrieve Dynamic Ringer enabled flag.");
                        } finally {
                            dataItems.release();
                        }
                    }
                });
    }

    /**
     * Broadcasts the start intent only for an item at the enabled path and silently ignores any
     * other item; a missing "enabled" key is sent as false.
     */
    public static void startDynamicRingerOnBodyServiceFromEnabledDataItem(
            Context context, DataItem dataItem) {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
        if ("/dynamic_ringer/enabled".equals(dataMapItem.mUri.getPath())) {
            boolean enabled =
                    dataMapItem.getDataMap().getBoolean("enabled", false);
            Intent startVibeOnBodyIntent =
                    new Intent("com.google.android.clockwork.START_DYNAMIC_RINGER_ON_BODY_SERVICE")
                            .putExtra("enabled", enabled);
            context.sendBroadcast(startVibeOnBodyIntent);
        }
    }

    /**
     * Makes the same path check as the broadcaster, but logs a mismatched item and returns false.
     */
    private static boolean extractDynamicRingerEnabledFromDataItem(
            final String tag, final DataItem dataItem) {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
        if (!"/dynamic_ringer/enabled".equals(
                dataMapItem.mUri.getPath())) {
            Log.w(tag, "Dynamic Ringer Enabled not found.");
            return false;
        }

        return dataMapItem.getDataMap().getBoolean("enabled", false);
    }
}
