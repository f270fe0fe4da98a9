/*
 * Announces an incoming call to the wearable side by writing an urgent data item under the
 * incoming-call path. The item carries a start_call command, the caller's display name, the call
 * time and the notification id given at construction. The put result is checked asynchronously and
 * only logged; nothing is retried or reported back to the caller of handleIncomingCall.
 */
package com.google.android.clockwork.home.ios;

import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.incomingcall.Constants;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

public final class IncomingCallHandler {
    public final int mNotificationId;

    public IncomingCallHandler(int notificationId) {
        mNotificationId = notificationId;
    }

    public final void handleIncomingCall(String caller, boolean canDeclineCall) {
        long timestamp = System.currentTimeMillis();

        PutDataMapRequest putDataMapReq =
                PutDataMapRequest.create(Constants.PATH_INCOMING_CALL_DATA_ITEM);
        putDataMapReq.getDataMap().putLong("call_time_ms", timestamp);
        putDataMapReq.getDataMap().putString("command", "start_call");
        // The phone number is always sent empty, so only the display name identifies the caller.
        putDataMapReq.getDataMap().putString("phoneNumber", "");
        putDataMapReq.getDataMap().putString("displayName", caller);
        putDataMapReq.getDataMap().putInt("alt_notification_id", mNotificationId);

        // The hide-accept flag is written only when the call cannot be declined; otherwise the key
        // is left out of the data map entirely.
        if (!canDeclineCall) {
            putDataMapReq.getDataMap().putBoolean("alt_hide_accept_call", true);
        }

        // setUrgent asks the Data API to sync this item without its usual batching delay.
        PendingResult<DataApi.DataItemResult> pendingResult = Wearable.DataApi.putDataItem(
                WearableHost.getSharedClient(), putDataMapReq.setUrgent().asPutDataRequest());

        // Runs after the put completes and reports failure or success under the same log tag as
        // the delete callback.
        WearableHost.setCallback(pendingResult, new ResultCallback() {
            @Override
            public final void onResult(Result result) {
                DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
                if (!dataItemResult.getStatus().isSuccess()) {
                    String valueOf = String.valueOf(dataItemResult.getStatus());
                    Log.e("AncsIncomingCallHandler",
                            new StringBuilder(valueOf.length() + 25)
                                    .append("Unable to put data item: ").append(valueOf).toString());
                } else if (Log.isLoggable("AncsIncomingCallHandler", Log.DEBUG)) {
                    Log.d("AncsIncomingCallHandler", "Successfully put data item");
                }
            }
        });
    }
}
