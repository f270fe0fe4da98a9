/*
 * Dismisses one stream item through the delegate's newStreamManager, passing the reason and the
 * revision last bridged out for that id. The revision comes from records.lastBridgedOutRevisions,
 * or is -1 when the id was never successfully published; run returns whatever dismissItem returns.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.streammanager.StreamManager;
import com.google.android.clockwork.stream.StreamManager$OpRequestor;

final class CompanionNotificationBridgerItemsDelegate$$Lambda$0 implements StreamManager$OpRequestor {
    private CompanionBridgedItemsController$Delegate delegate;
    private StreamItemId id;
    private String reason;

    CompanionNotificationBridgerItemsDelegate$$Lambda$0(CompanionBridgedItemsController$Delegate delegate, StreamItemId id, String reason) {
        this.delegate = delegate;
        this.id = id;
        this.reason = reason;
    }

    @Override
    public final long run() {
        CompanionBridgedItemsController$Delegate delegate = this.delegate;
        StreamItemId id = this.id;
        String reason = this.reason;
        StreamManager streamManager = delegate.newStreamManager;
        BridgerRecords records = delegate.records;
        StreamItemId itemId = id;
        return streamManager.dismissItem(id, records.lastBridgedOutRevisions.containsKey(itemId) ? ((Long) records.lastBridgedOutRevisions.get(itemId)).longValue() : -1L, reason);
    }
}
