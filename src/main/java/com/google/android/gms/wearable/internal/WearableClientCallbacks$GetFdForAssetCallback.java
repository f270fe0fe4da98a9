/*
 * Delivers an asset lookup as a result with the mapped status and the response's
 * ParcelFileDescriptor, passed on as received. Only the first call reaches the holder.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetFdForAssetCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetFdForAssetCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onGetFdForAsset(GetFdForAssetResponse response) {
        maybeSetAndClear(new DataApiImpl.GetFdForAssetResultImpl(StatusCodesUtil.create(response.statusCode), response.pfd));
    }
}
