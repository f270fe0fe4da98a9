/*
 * Wraps a configs response into a result with the status mapped by StatusCodesUtil and the configs
 * as received. It reaches the holder at most once.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetConfigsCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetConfigsCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onGetConfigs(GetConfigsResponse response) {
        maybeSetAndClear(new ConnectionApiImpl$GetConfigsResultImpl(StatusCodesUtil.create(response.statusCode), response.configs));
    }
}
