/*
 * Result of a get-capability call, pairing the call's status with the capability info, which is
 * null when the call failed.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityInfo;

public final class CapabilityApiImpl$GetCapabilityResultImpl implements Result {
    /**
     * Read directly, not through a getter, by the converter in
     * CapabilityClientImpl$$ExternalSyntheticLambda3.
     */
    public final CapabilityInfo capability;
    public final Status status;

    public CapabilityApiImpl$GetCapabilityResultImpl(Status status, CapabilityInfo capabilityInfo) {
        this.status = status;
        this.capability = capabilityInfo;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
