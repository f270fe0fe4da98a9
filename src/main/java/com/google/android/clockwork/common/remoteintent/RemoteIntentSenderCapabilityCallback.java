/*
 * Handles the result of a capability lookup by sending the stored intent, as a remote activity
 * start, to one node that offers the capability. A failed status or an empty node set only logs an
 * error and sends nothing.
 */
package com.google.android.clockwork.common.remoteintent;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$CapabilityInfoImpl;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$GetCapabilityResultImpl;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.Set;

public final class RemoteIntentSenderCapabilityCallback implements ResultCallback {
    public final RemoteIntentSender sender;
    public final Intent intent;

    @Override
    public final void onResult(Result result) {
        RemoteIntentSender sender = this.sender;
        Intent intent = this.intent;
        CapabilityApiImpl$GetCapabilityResultImpl capabilityResult =
                (CapabilityApiImpl$GetCapabilityResultImpl) result;
        if (!capabilityResult.status.isSuccess()) {
            String statusString = String.valueOf(capabilityResult.status);
            Log.e("RemoteIntent", new StringBuilder(25 + statusString.length()).append(
                    "Failed to getCapability: ").append(statusString).toString());
            return;
        }
        // The node set may be null or empty even after a successful lookup; both cases log and
        // send nothing.
        Set nodes = ((CapabilityApiImpl$CapabilityInfoImpl) capabilityResult.capability).nodes;
        if (nodes == null || nodes.isEmpty()) {
            Log.e("RemoteIntent", "Unable to find any nodes implementing capability.");
        } else {
            // The first node in the set's iteration order is chosen, and no callback is passed, so
            // the RPC result is not observed here.
            sender.startRemoteActivity(
                    ((NodeParcelable) ((CapabilityApiImpl$CapabilityInfoImpl)
                            capabilityResult.capability).nodes.iterator().next())
                            .id,
                    intent, null);
        }
    }

    public RemoteIntentSenderCapabilityCallback(RemoteIntentSender sender, Intent intent) {
        this.sender = sender;
        this.intent = intent;
    }
}
