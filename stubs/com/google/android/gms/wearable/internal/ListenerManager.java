// Stand-in for the Play services wearable data layer's ListenerManager: the listeners of one kind
// registered on a wearable client, each with its stub. Adding a listener twice answers
// DUPLICATE_LISTENER, removing an unknown one UNKNOWN_LISTENER; removal releases the stub's holders.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.util.HashMap;
import java.util.Map;

public final class ListenerManager {
    private final Map<Object, WearableListenerStubImpl> listeners = new HashMap<>();

    public void add(WearableClientImpl client, BaseImplementation.ResultHolder resultHolder, Object listener,
            WearableListenerStubImpl stub) {
        Status status;
        synchronized (listeners) {
            if (listeners.containsKey(listener)) {
                stub.clear();
                status = new Status(WearableStatusCodes.DUPLICATE_LISTENER);
            } else {
                listeners.put(listener, stub);
                status = Status.RESULT_SUCCESS;
            }
        }
        resultHolder.setResult(status);
    }

    /** Adds a listener that needs no stub of its own (a channel listener). */
    public void addListener(WearableClientImpl client, BaseImplementation.ResultHolder resultHolder, Object listener) {
        add(client, resultHolder, listener, new WearableListenerStubImpl(null, null));
    }

    public void remove(WearableClientImpl client, BaseImplementation.ResultHolder resultHolder, Object listener) {
        WearableListenerStubImpl stub;
        synchronized (listeners) {
            stub = listeners.remove(listener);
        }
        if (stub == null) {
            resultHolder.setResult(new Status(WearableStatusCodes.UNKNOWN_LISTENER));
            return;
        }
        stub.clear();
        resultHolder.setResult(Status.RESULT_SUCCESS);
    }
}
