/*
 * Gives handler messages access to the shared bridger and prints one stream item for diagnostics:
 * its local id, then, indented, its remote id when the bridger's records map the local id to one.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

/** Object to respond to the handler's asynchronous messages. */
public final class WatchBridgerHandler$Listener {
		public final WatchNotificationBridger bridger;

		WatchBridgerHandler$Listener(WatchNotificationBridger bridger) {
			this.bridger = bridger;
		}

		final void dumpStreamItem(IndentingPrintWriter ipw, TopLevelStreamItem item) {
			ipw.println(item.item.id);
			ipw.increaseIndent();
			// Null means the records hold no remote mapping for this local id, and only the id
			// line is printed.
			RemoteStreamItemId
					remoteId = bridger.records.getRemoteStreamItemIdFromLocal(item.item.id);
			if (remoteId != null) {
				String value = String.valueOf(remoteId);
				ipw.println(new StringBuilder(value.length() + 11)
						.append("remote id: ")
						.append(value)
						.toString());
				ipw.println("displayable");
			}
			ipw.decreaseIndent();
		}
}
