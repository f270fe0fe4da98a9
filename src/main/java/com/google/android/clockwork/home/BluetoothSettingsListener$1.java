/*
 * Handles the result of a data-item query. A failed status is only logged; on success, only the
 * first item, if any, goes to processHfpDataItem, and any further items are ignored.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

final class BluetoothSettingsListener$1 implements ResultCallback {
    public final Context context;

    BluetoothSettingsListener$1(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(Result result) {
        DataItemBuffer dataItemBuffer = (DataItemBuffer) result;
        try {
            if (!dataItemBuffer.getStatus().isSuccess()) {
                Log.e("BtSettingsListener", "Could not retrieve hfp DataItem.");
            } else if (dataItemBuffer.getCount() > 0) {
                // The item is processed synchronously here, before the finally block releases the
                // buffer that backs it.
                BluetoothSettingsListener.processHfpDataItem(this.context, (DataItem) dataItemBuffer.get(0));
            }
        } finally {
            // Releasing in finally frees the buffer on success, on failure and when processing
            // throws.
            dataItemBuffer.release();
        }
    }
}
