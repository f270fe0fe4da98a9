/*
 * Delivers a cloud-sync opt-in/out response as a result that holds the mapped status and the
 * optInOutDone flag. Like the other clearing callbacks, it sets the holder at most once, ignoring
 * later calls.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

@Deprecated
final class WearableClientCallbacks$GetCloudSyncOptInOutDoneCallBack extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetCloudSyncOptInOutDoneCallBack(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onGetCloudSyncOptInOutDone(GetCloudSyncOptInOutDoneResponse response) {
        maybeSetAndClear(new ConnectionApiImpl$GetCloudSyncOptInOutDoneResultImpl(StatusCodesUtil.create(response.statusCode), response.optInOutDone));
    }
}
