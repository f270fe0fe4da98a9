package com.google.android.clockwork.common.remoteintent;

import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.gms.wearable.DataMap;

/**
 * Sends intents to a remote node over RPC, where {@link RemoteIntentListener} handles them.
 */
public final class RemoteIntentSender {
    private final WearableHostWithRpcCallback wearableHostWithRpcCallback;

    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            RemoteIntentSenderCreator.INSTANCE, "RemoteIntent");

    public RemoteIntentSender(WearableHostWithRpcCallback wearableHostWithRpcCallback) {
        this.wearableHostWithRpcCallback = wearableHostWithRpcCallback;
    }

    /**
     * Sends {@code intent} to the node {@code targetNodeId} to be started there as an activity.
     *
     * @param targetNodeId Id of the node to send the intent to.
     * @param intent Intent to send. Only {@link Intent#getAction},
     * {@link Intent#getData}, {@link Intent#getType}, {@link Intent#getPackage},
     * {@link Intent#getCategories} and its extras are sent.
     * @param callback Callback for the result of the RPC.
     */
    public final void startRemoteActivity(
            String targetNodeId, Intent intent, ResultCallback callback) {
        DataMap data = RemoteIntentUtils.dataMapFromIntent(intent);
        data.putInt("start_mode", 0);
        sendRpc(targetNodeId, data, callback);
    }

    public final void sendRpc(String targetWearableNodeId, DataMap data, ResultCallback resultCallback) {
        wearableHostWithRpcCallback.sendRpc(targetWearableNodeId, data, "/rpc", resultCallback);
    }

    public final ResultCallback defaultCallback = new ResultCallback() {
        @Override
        public void onResult(DataMap data) {
        }

        @Override
        public void onError(int statusCode) {
            Log.e("RemoteIntent", new StringBuilder(53)
                    .append("Unable to send remote intent. Error code: ")
                    .append(statusCode)
                    .toString());
        }
    };
}
