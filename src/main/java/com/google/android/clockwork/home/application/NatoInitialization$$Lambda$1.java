/*
 * Listener that wraps each remote data-item change from NoGmsCrossNodeComms in a one-element data
 * event list. It hands that list to the DispatchingWearableListenerService listeners looked up for
 * the initializer's context.
 */
package com.google.android.clockwork.home.application;

import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms;
import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms$Listener;
import com.google.common.collect.ImmutableList;

final class NatoInitialization$$Lambda$1 implements NoGmsCrossNodeComms$Listener {
    private final NatoInitialization initialization;
    private final NoGmsCrossNodeComms comms;

    NatoInitialization$$Lambda$1(NatoInitialization initialization, NoGmsCrossNodeComms comms) {
        this.initialization = initialization;
        this.comms = comms;
    }

    @Override
    public final void onRemoteDataItemChanged(String path, byte[] newContents) {
        // Looked up on every change from the application context held by NatoInitialization,
        // rather than cached here.
        DispatchingWearableListenerService$HomeGmsEventListeners listenerService = (DispatchingWearableListenerService$HomeGmsEventListeners) DispatchingWearableListenerService.LISTENERS_INSTANCE.get(this.initialization.context);
        // The event keeps the comms object, path and contents, and builds its DataItem only when
        // asked.
        listenerService.onDataChanged(ImmutableList.of(new NatoInitialization$2(this.comms, path, newContents)));
    }
}
