/*
 * Callback that completes a Completeable when an add-local-capability request finishes, and keeps
 * the capability name for logging. Success or status code 4006 completes with null. Any other
 * status logs an error and completes with a GmsCoreCapabilityApiException built from the same
 * result, so the waiter sees either null or that failure.
 */
package com.google.android.clockwork.common.gcore.wearable;

import android.util.Log;

import com.google.android.clockwork.common.reactive.Completeable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl;

public final class DefaultLocalCapabilitySetter$$ExternalSyntheticLambda0 implements ResultCallback {
    public final String f$0;
    public final Completeable f$1;

    public final void onResult(Result result) {
        String capability = f$0;
        Completeable completer = f$1;
        CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl addRemoveLocalCapabilityResult = (CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl) result;
        Status status = addRemoveLocalCapabilityResult.status;
        // 4006 counts as success here, matching the blocking add path in
        // DefaultLocalCapabilitySetter.
        if (status.isSuccess() || status.mStatusCode == 4006) {
            completer.complete(null);
            return;
        }
        String valueOf = String.valueOf(status);
        // Capacity 17 is the length of "Failed to add " (14) plus " : " (3).
        Log.e("LocalCapabilitySetter", new StringBuilder(String.valueOf(capability).length() + 17 + String.valueOf(valueOf).length()).append("Failed to add ").append(capability).append(" : ").append(valueOf).toString());
        completer.complete(GmsCoreCapabilityApiException.fromResult(addRemoveLocalCapabilityResult));
    }

    public DefaultLocalCapabilitySetter$$ExternalSyntheticLambda0(String capability, Completeable completeable) {
        this.f$0 = capability;
        this.f$1 = completeable;
    }
}
