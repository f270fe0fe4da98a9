/*
 * Carries the argument of a SEND_BRIDGED_ACTION message: the remote item, which action to run and
 * any inputs, plus an optional intent to try delivering locally first.
 */
package com.google.android.clockwork.common.stream.watch;

import com.google.android.clockwork.common.stream.RemoteIntent;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.gms.wearable.DataMap;

public final class WatchBridgerHandler$SendBridgedActionData {
        public final RemoteStreamItemId remoteStreamItemId;
        public final String intentId;
        public final int actionIndex;
        public final boolean isWearableAction;
        /**
         * When null, no remote input results are added to the RPC sent to the creator node.
         */
        public final DataMap remoteInputResults;
        /**
         * When null, no local delivery is tried and the action always goes out as an RPC.
         */
        public final RemoteIntent remoteIntent;

        public WatchBridgerHandler$SendBridgedActionData(RemoteStreamItemId remoteStreamItemId,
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
