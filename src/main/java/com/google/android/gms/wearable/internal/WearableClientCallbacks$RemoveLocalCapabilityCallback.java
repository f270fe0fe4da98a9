/*
 * Converts a remove-local-capability response into a result with only the status, mapped from the
 * code by StatusCodesUtil. It is delivered through maybeSetAndClear, so only the first response
 * counts.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$RemoveLocalCapabilityCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$RemoveLocalCapabilityCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onRemoveLocalCapability(RemoveLocalCapabilityResponse response) {
        maybeSetAndClear(new CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl(StatusCodesUtil.create(response.statusCode)));
    }
}
