/*
 * Register step for a capability listener. It wraps the intent filters in a new listener stub and
 * points the stub's capability listener at the holder. It then adds that stub to the client's
 * capability listener manager under the given listener as its key. The unregister step in
 * CapabilityClientImpl$$ExternalSyntheticLambda0 must later present an equal key.
 */
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.CapabilityClient;

public final class CapabilityClientImpl$$ExternalSyntheticLambda1 implements RemoteCall {
    public final CapabilityClient.OnCapabilityChangedListener listener;
    public final ListenerHolder listenerHolder;
    public final IntentFilter[] intentFilters;

    @Override
    public final void accept(Object client, Object completionSource) {
        WearableClientImpl wearableClientImpl = (WearableClientImpl) client;
        // A void holder, so the task completes with no value.
        TaskUtils$VoidTaskResultHolder resultHolder = new TaskUtils$VoidTaskResultHolder((TaskCompletionSource) completionSource);
        ListenerManager capabilityListenerManager = wearableClientImpl.capabilityListenerManager;
        WearableListenerStubImpl listenerStub = new WearableListenerStubImpl(this.intentFilters, null);
        // Only the capability slot of the stub is filled; the second constructor argument above is
        // null.
        listenerStub.capabilityListener = this.listenerHolder;
        capabilityListenerManager.add(wearableClientImpl, resultHolder, this.listener, listenerStub);
    }

    public CapabilityClientImpl$$ExternalSyntheticLambda1(CapabilityClient.OnCapabilityChangedListener listener,
            ListenerHolder listenerHolder, IntentFilter[] intentFilters) {
        this.listener = listener;
        this.listenerHolder = listenerHolder;
        this.intentFilters = intentFilters;
    }
}
