/*
 * Delivers a cloud-sync setting response as a result that pairs the status mapped by
 * StatusCodesUtil with the enabled flag. Only the first call reaches the holder.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetCloudSyncSettingCallBack extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetCloudSyncSettingCallBack(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onGetCloudSyncSetting(GetCloudSyncSettingResponse response) {
        maybeSetAndClear(new ConnectionApiImpl$GetCloudSyncSettingResultImpl(StatusCodesUtil.create(response.statusCode), response.enabled));
    }
}
