/*
 * Handles the result of an asynchronous data item read. If the read succeeded and returned an
 * item, it takes the "apns_token" and "bundle_id" strings from the item's data map and sends them
 * as one ApnsTokenData to the FCM client proxy given at construction. A failed read or a missing
 * item is only logged, and nothing is sent. A RemoteException from the proxy call is logged as a
 * warning and not rethrown.
 */
package com.google.android.clockwork.wcs.ios;

import android.os.RemoteException;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.gcm.wearable.ApnsTokenData;
import com.google.android.gms.gcm.wearable.IWearableFcmClient$Stub$Proxy;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.internal.DataApiImpl;

/**
 * Replies to an FCM client with the APNS token stored in the read data item.
 */
public final class ApnsTokenCallback implements ResultCallback {

    /**
     * Receives the reply; onResult calls it at most once per result.
     */
    private final IWearableFcmClient$Stub$Proxy proxy;

    public ApnsTokenCallback(IWearableFcmClient$Stub$Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onResult(Result result) {
        // The cast requires the pending result to come from a data item read; any other Result
        // type throws ClassCastException here.
        DataApiImpl.DataItemResultImpl dataItemResult = (DataApiImpl.DataItemResultImpl) result;
        if (dataItemResult.status.isSuccess()) {
            // A successful status can still carry no item, for example when nothing exists at the
            // requested path, so this check must come before fromDataItem.
            if (dataItemResult.dataItem == null) {
                LogUtil.logD("AltFCMManager",
                        "reading APNS_TOKEN dataitem found a null dataitem: ");
                return;
            }
            DataMapItem apnsToken =
                    DataMapItem.fromDataItem(dataItemResult.dataItem);

            // The two strings go into the reply as read; neither one is checked for a missing key.
            String token = apnsToken.getDataMap().getString("apns_token");
            String bundleId =
                    apnsToken.getDataMap().getString("bundle_id");

            try {
                // Keeps the RemoteException handler valid for the compiler.
                if (false) {
                    throw (RemoteException) null;
                }
                LogUtil.logD("AltFCMManager",
                        "Replying to FCM client for bundleid: %s", bundleId);
                proxy.onApnsToken(new ApnsTokenData(token, bundleId));
            } catch (RemoteException e) {
                LogUtil
                        .logW("AltFCMManager", e, "Error calling back to FCM with the apns token");
            }
        } else {
            LogUtil.logD("AltFCMManager",
                    "reading APNS_TOKEN dataitem failed: %s", dataItemResult.status);
        }
    }
}
