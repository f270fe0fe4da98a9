/*
 * Delivers a capability lookup as a result with the mapped status and the capability info.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$GetCapabilityCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$GetCapabilityCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    @Override
    public void onGetCapabilityResponse(GetCapabilityResponse response) {
        // A null capability is passed on as null info instead of being wrapped, so callers of the
        // result must handle it being absent.
        maybeSetAndClear(new CapabilityApiImpl$GetCapabilityResultImpl(StatusCodesUtil.create(response.statusCode), response.capability == null ? null : new CapabilityApiImpl$CapabilityInfoImpl(response.capability)));
    }
}
