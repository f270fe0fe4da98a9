/*
 * Converts an add-local-capability response into a result that carries only a status, mapped from
 * the response code by StatusCodesUtil. The result is delivered through maybeSetAndClear, so a
 * repeated callback changes nothing.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;

final class WearableClientCallbacks$AddLocalCapabilityCallback extends WearableClientCallbacks$ClearingCallback {
    public WearableClientCallbacks$AddLocalCapabilityCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public void onAddLocalCapability(AddLocalCapabilityResponse response) {
        maybeSetAndClear(new CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl(StatusCodesUtil.create(response.statusCode)));
    }
}
