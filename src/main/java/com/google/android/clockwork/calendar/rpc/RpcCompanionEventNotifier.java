/*
 * Forwards watch-side dismissals to the companion as an RPC. eventDismissed writes the event into
 * a fresh DataMap and sends it on the dismiss path to nodes that advertise the calendar handler
 * capability. A shared instance is built lazily from a context through the creator.
 */
package com.google.android.clockwork.calendar.rpc;

import android.util.Log;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.gms.wearable.DataMap;

/**
 * Notifies the companion via RPC.
 */
public final class RpcCompanionEventNotifier implements CompanionEventNotifier {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new RpcCompanionEventNotifierCreator(), "CompanionEventNotifier");
    private final WearableHostWithRpcCallback service;

    public RpcCompanionEventNotifier(WearableHostWithRpcCallback service) {
        this.service = service;
    }

    @Override
    public final void eventDismissed(EventInstance eventInstance) {
        if (Log.isLoggable("CompanionEventNotifier", Log.DEBUG)) {
            // Capacity 18 is the length of the "Dismissing event: " prefix.
            Log.d("CompanionEventNotifier", new StringBuilder(String.valueOf(eventInstance).length() + 18).append("Dismissing event: ").append(eventInstance).toString());
        }
        service.sendRpcToNodesWithCapability("calendar_event_handler", eventInstance.writeToDataMap(new DataMap()), "/dismiss_event", null);
    }
}
