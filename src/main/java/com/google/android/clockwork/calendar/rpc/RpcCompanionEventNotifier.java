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
    /**
     * Shared notifier, built on first use by RpcCompanionEventNotifierCreator.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new RpcCompanionEventNotifierCreator(), "CompanionEventNotifier");
    private final WearableHostWithRpcCallback service;

    public RpcCompanionEventNotifier(WearableHostWithRpcCallback service) {
        this.service = service;
    }

    @Override
    public final void eventDismissed(EventInstance eventInstance) {
        if (Log.isLoggable("CompanionEventNotifier", 3)) {
            Log.d("CompanionEventNotifier", new StringBuilder(String.valueOf(eventInstance).length() + 18).append("Dismissing event: ").append(eventInstance).toString());
        }
        // Sends the event, written into a fresh DataMap, on path "/dismiss_event" to nodes
        // advertising "calendar_event_handler"; the receiving side must use the same capability
        // and path.
        service.sendRpcToNodesWithCapability$5166KOBMC4NMOOBECSNL6T3ID5N6EEQ99HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BRNCLGN4OB2DHIIUH31EHGKQOBG7D66KOBMC4NMOOBECSNL6T3ID5N6EEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR1CDQ6IRREECNL4PBJELM78GR1DHM64OB3DCTIILG_0("calendar_event_handler", eventInstance.writeToDataMap(new DataMap()), "/dismiss_event", null);
    }
}
