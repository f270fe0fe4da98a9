/*
 * Status-only result shared by the add and remove local capability calls; its status is set once
 * in the constructor and never changes.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl implements Result {
    public final Status status;

    public CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
