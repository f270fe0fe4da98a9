/*
 * Unregister step for a capability listener. Given the connected client and the task's completion
 * source, it removes the listener from the client's capability listener manager.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.CapabilityClient;

public final class CapabilityClientImpl$$ExternalSyntheticLambda0 implements RemoteCall {
    public final CapabilityClient.OnCapabilityChangedListener listener;

    @Override
    public final void accept(Object client, Object completionSource) {
        WearableClientImpl wearableClientImpl = (WearableClientImpl) client;
        // The task is completed through a boolean result holder.
        TaskUtils$BooleanTaskResultHolder resultHolder = new TaskUtils$BooleanTaskResultHolder((TaskCompletionSource) completionSource);
        // Removal finds the entry by equality, so the listener here must equal the one used at
        // registration; CapabilityClientImpl passes a BoundCapabilityListener, which compares
        // listener and path.
        wearableClientImpl.capabilityListenerManager.remove(wearableClientImpl, resultHolder, this.listener);
    }

    public CapabilityClientImpl$$ExternalSyntheticLambda0(CapabilityClient.OnCapabilityChangedListener listener) {
        this.listener = listener;
    }
}
