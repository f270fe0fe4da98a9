/*
 * Turns a finished get-capability result into its CapabilityInfo. One shared instance serves every
 * caller, since it holds no state.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class CapabilityClientImpl$$ExternalSyntheticLambda3 implements PendingResultUtil.ResultConverter {
    public static final CapabilityClientImpl$$ExternalSyntheticLambda3 INSTANCE = new CapabilityClientImpl$$ExternalSyntheticLambda3();

    private CapabilityClientImpl$$ExternalSyntheticLambda3() {
    }

    @Override
    public final Object convert(Result result) {
        // Any other result type throws ClassCastException here, and a failed call yields null.
        return ((CapabilityApiImpl$GetCapabilityResultImpl) result).capability;
    }
}
