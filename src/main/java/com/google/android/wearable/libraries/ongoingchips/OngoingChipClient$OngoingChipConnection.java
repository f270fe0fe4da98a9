/*
 * Service-connection callback for OngoingChipClient. On connect, it stores a service interface,
 * marks the client connected and hands the queued tasks to the main-thread handler. On disconnect,
 * it clears the service and returns the client to STATE_DISCONNECTED.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

final class OngoingChipClient$OngoingChipConnection implements ServiceConnection {
    private final OngoingChipClient client;

    OngoingChipClient$OngoingChipConnection(OngoingChipClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if(Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
            Log.d("OngoingChipClient", "Connected to OngoingChip service");
        }

        Queue pending;
        synchronized(this.client.lock) {
            IOngoingChipService chipService;
            if(service != null) {
                // A binder that lives in this process returns its own IOngoingChipService, which
                // is used directly; any other binder is wrapped in the parcel proxy.
                IInterface localInterface = service.queryLocalInterface("com.google.android.wearable.libraries.ongoingchips.IOngoingChipService");
                if(localInterface instanceof IOngoingChipService) {
                    chipService = ((IOngoingChipService)localInterface);
                } else {
                    chipService = new IOngoingChipService$Stub$Proxy(service);
                }
            } else {
                chipService = null;
            }

            this.client.chipService = chipService;
            this.client.connectedState = OngoingChipClient$ConnectedState.STATE_CONNECTED;
            // The queue is copied and cleared while the lock is held, and the copy is posted after
            // the lock is released. Calls to whenConnected made in between already see
            // STATE_CONNECTED and post their tasks directly.
            pending = new ArrayDeque(this.client.queuedRunnables);
            this.client.queuedRunnables.clear();
        }

        while(!pending.isEmpty()) {
            // Polling from the front posts the tasks in the order they were queued.
            this.client.mainThreadHandler.post(((Runnable)pending.poll()));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if(Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
            Log.d("OngoingChipClient", "Disconnected from OngoingChip service");
        }

        synchronized(this.client.lock) {
            // With the state back at STATE_DISCONNECTED, the next whenConnected call queues its
            // task and binds again.
            this.client.connectedState = OngoingChipClient$ConnectedState.STATE_DISCONNECTED;
            this.client.chipService = null;
        }
    }
}
