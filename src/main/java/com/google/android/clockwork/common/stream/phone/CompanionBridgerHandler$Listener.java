/*
 * Callbacks that the bridger handler calls as it processes queued messages. The two RPC methods
 * return a success flag, which is passed to any callback that came with the request. The audit
 * method's result decides whether auditState logs its dump as an error.
 */
package com.google.android.clockwork.common.stream.phone;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;

/**
 * The callback that's made by {@link CompanionBridgerHandler} to its owner.
 */
public interface CompanionBridgerHandler$Listener {
    void handleShutdown();

    void handleDumpBridgerState(IndentingPrintWriter writer, boolean verbose);

    void handleBridgeModeFeatureDataEventReceived(DataEvent receivedEvent);

    /**
     * Returning false makes auditState log the buffered dump and report failure.
     */
    boolean handleAuditBridgerState();

    void handleBridgedItemDataChanged(DataEvent receivedEvent);

    void handleDismissalDataChanged(DataEvent receivedEvent);

    boolean handleBridgedContentIntentRpc(DataMap contentIntentData);

    boolean handleBridgedActionRpc(DataMap actionData);

    void handleDiagnosticsRequest();

    void handleFullSyncRequest();

    void handleExpirePendingIntentsRequest();

    void handleFlushStreamChangeRequest();
}
