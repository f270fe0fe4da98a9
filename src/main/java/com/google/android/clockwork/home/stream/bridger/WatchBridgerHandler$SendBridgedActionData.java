/*
 * Holds the arguments of one bridged action so they can travel as the single object of a
 * SEND_BRIDGED_ACTION message. The handler puts the id, intent id, index and wearable flag into an
 * RPC to the item's creator node. It adds remoteInputResults only when that field is not null, and
 * tries local delivery only when remoteIntent is not null.
 */
package com.google.android.clockwork.home.stream.bridger;

import com.google.android.clockwork.home.tmp.common.stream.RemoteIntent;
import com.google.android.gms.wearable.DataMap;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;

/** Stores the data for a bridged action to be sent to the handler. */
public final class WatchBridgerHandler$SendBridgedActionData {
    public final RemoteStreamItemId remoteStreamItemId;
    public final String intentId;
    public final int actionIndex;
    public final boolean isWearableAction;
    public final DataMap remoteInputResults;
    public final RemoteIntent remoteIntent;

    public WatchBridgerHandler$SendBridgedActionData(
            RemoteStreamItemId remoteStreamItemId,
            String intentId,
            int actionIndex,
            boolean isWearableAction,
            DataMap remoteInputResults,
            RemoteIntent remoteIntent) {
        this.remoteStreamItemId = remoteStreamItemId;
        this.intentId = intentId;
        this.actionIndex = actionIndex;
        this.isWearableAction = isWearableAction;
        this.remoteInputResults = remoteInputResults;
        this.remoteIntent = remoteIntent;
    }
}
