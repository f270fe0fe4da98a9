/*
 * Wraps the bridger so the handler and the dump can reach its records, controllers and clients
 * through one field.
 */
package com.google.android.clockwork.common.stream.watch;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.stream.bridger.WatchNotificationBridger;

/** Gives the handler access to the bridger whose work it runs. */
public final class WatchBridgerHandler$Listener {
        public final WatchNotificationBridger bridger;

        public WatchBridgerHandler$Listener(WatchNotificationBridger bridger) {
            this.bridger = bridger;
        }

        /**
         * Prints the local id, then one indent deeper the mapped remote id and the word
         * "displayable"; an item with no remote mapping gets only its id line, with nothing nested
         * under it.
         */
        public final void dumpStreamItem(IndentingPrintWriter writer, TopLevelStreamItem item) {
            writer.println(item.item.id);
            writer.increaseIndent();
            RemoteStreamItemId remoteId = bridger.records.getRemoteStreamItemIdFromLocal(item.item.id);
            if (remoteId != null) {
                writer.println("remote id: " + remoteId);
                writer.println("displayable");
            }
            writer.decreaseIndent();
        }
    }
