/*
 * Adds or removes a local Wearable capability over a GoogleApiClient, blocking the caller for up
 * to 15 seconds per call. Enabling treats success or status 4006 as done, and disabling treats
 * success or status 4007 as done. Any other status is logged and thrown as a
 * GmsCoreCapabilityApiException that carries the status code and message.
 */
package com.google.android.clockwork.common.gcore.wearable;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CapabilityApiImpl;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$4;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

public final class DefaultLocalCapabilitySetter {
    /**
     * Checked non-null in the constructor and used by both branches.
     */
    public final GoogleApiClient client;

    public final void setLocalCapabilityEnabled(String capability, boolean enabled) throws GmsCoreCapabilityApiException {
        if (enabled) {
            PendingResult future = CapabilityApiImpl.addLocalCapability(client, capability);
            // Blocking wait of up to 15 seconds for the add result, cast to the add/remove result
            // type to read its status.
            CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl addResult = (CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl) future.await(15, TimeUnit.SECONDS);
            Status status = addResult.status;
            if (!status.isSuccess() && status.mStatusCode != 4006) {
                String valueOf = String.valueOf(status);
                Log.e("LocalCapabilitySetter", new StringBuilder(capability.length() + 17 + String.valueOf(valueOf).length()).append("Failed to add ").append(capability).append(" : ").append(valueOf).toString());
                throw GmsCoreCapabilityApiException.fromResult(addResult);
            }
            return;
        }
        // Removal enqueues the CapabilityApiImpl$4 call on the client directly, where the add
        // branch uses the static addLocalCapability helper.
        PendingResult future2 = client.enqueue(new CapabilityApiImpl$4(client, capability));
        CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl removeResult = (CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl) future2.await(15, TimeUnit.SECONDS);
        Status status2 = removeResult.status;
        if (status2.isSuccess() || status2.mStatusCode == 4007) {
            return;
        }
        String valueOf = String.valueOf(status2);
        // Capacity 20 is the length of "Failed to remove " (17) plus " : " (3).
        Log.e("LocalCapabilitySetter", new StringBuilder(capability.length() + 20 + String.valueOf(valueOf).length()).append("Failed to remove ").append(capability).append(" : ").append(valueOf).toString());
        throw GmsCoreCapabilityApiException.fromResult(removeResult);
    }

    public DefaultLocalCapabilitySetter(GoogleApiClient client) {
        Preconditions.checkNotNull(client);
        this.client = client;
    }
}
