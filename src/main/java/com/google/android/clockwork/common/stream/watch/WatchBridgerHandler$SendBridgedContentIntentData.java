/*
 * Carries the argument of a SEND_BRIDGED_CONTENT_INTENT message, which is always forwarded as an
 * RPC to the item's creator node.
 */
package com.google.android.clockwork.common.stream.watch;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;

public final class WatchBridgerHandler$SendBridgedContentIntentData {
        public final RemoteStreamItemId remoteStreamItemId;
        public final String intentId;

        public WatchBridgerHandler$SendBridgedContentIntentData(RemoteStreamItemId remoteStreamItemId, String intentId) {
            this.remoteStreamItemId = remoteStreamItemId;
            this.intentId = intentId;
        }
    }
