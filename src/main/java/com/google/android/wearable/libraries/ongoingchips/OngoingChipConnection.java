/*
 * Receives the bind callbacks for OngoingChipClientImpl and updates its shared state under the
 * client's lock. On connect it wraps the binder in a chip service proxy, sets the client's state
 * to 3 and moves the queued runnables out for posting; on disconnect it sets the state back to 1
 * and clears the proxy, so the next whenConnected binds again.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

final class OngoingChipConnection implements ServiceConnection {
    final OngoingChipClientImpl client;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Queue queue;
        if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
            Log.d("OngoingChipClient", "Connected to OngoingChip service");
        }
        synchronized (this.client.lock) {
            OngoingChipClientImpl ongoingChipClientImpl = this.client;
            IOngoingChipService$Stub$Proxy ongoingChipServiceProxy = null;

            // A null binder leaves chipService null while the state still becomes 3, so the
            // runnables then find no proxy and send nothing.
            if (iBinder != null) {
                // An in-process service object of the proxy type is used directly; any other
                // binder is wrapped in a new proxy.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(
                        "com.google.android.wearable.libraries.ongoingchips.IOngoingChipService");
                ongoingChipServiceProxy = queryLocalInterface instanceof IOngoingChipService$Stub$Proxy
                        ? (IOngoingChipService$Stub$Proxy) queryLocalInterface
                        : new IOngoingChipService$Stub$Proxy(iBinder);

            }
            ongoingChipClientImpl.chipService = ongoingChipServiceProxy;

            OngoingChipClientImpl ongoingChipClientImpl2 = this.client;
            ongoingChipClientImpl2.connectedState = 3;
            // The queue is copied and cleared under the lock and posted after it is released;
            // since the state is already 3, later calls post directly and nothing more is queued.
            queue = new ArrayDeque(ongoingChipClientImpl2.queuedRunnables);
            ongoingChipClientImpl2.queuedRunnables.clear();
        }
        while (!queue.isEmpty()) {
            this.client.mainThreadHandler.post((Runnable) queue.poll());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
            Log.d("OngoingChipClient", "Disconnected from OngoingChip service");
        }
        synchronized (this.client.lock) {
            OngoingChipClientImpl ongoingChipClientImpl = this.client;
            // chipService is cleared with the state, so runnables already posted return without
            // sending.
            ongoingChipClientImpl.connectedState = 1;
            ongoingChipClientImpl.chipService = null;
        }
    }

    public OngoingChipConnection(OngoingChipClientImpl ongoingChipClientImpl) {
        this.client = ongoingChipClientImpl;
    }
}
