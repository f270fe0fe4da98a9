/*
 * Handles the asynchronous result of fetching the HFP data item: on success it hands the first
 * item to BluetoothSettingsListener.processHfpDataItem, and the buffer is released on every path.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

/** Callback that receives asynchronous result when fetching HFP data item. */
final class HfpDataItemCallback implements ResultCallback {
    private final Context context;

    HfpDataItemCallback(Context context) {
        this.context = context;
    }

    /**
     * Called when data items are received with default settings for HFP.
     */
    @Override
    public final void onResult(Result result) {
        // The result must be a DataItemBuffer; any other Result type fails this cast.
        DataItemBuffer dataItems = (DataItemBuffer) result;
        try {
            if (!dataItems.mStatus.isSuccess()) {
                Log.e("BtSettingsListener", "Could not retrieve hfp DataItem.");
                return;
            }

            int count = dataItems.getCount();
            // With an empty buffer there is no item to apply, so the settings are left unchanged.
            if (count <= 0) {
                return;
            }

            // Only the first item is used, even if several were returned.
            BluetoothSettingsListener.processHfpDataItem(context, (DataItem) dataItems.get(0));
        } finally {
            // Releasing in finally frees the buffer after the early returns as well.
            dataItems.release();
        }
    }
}
