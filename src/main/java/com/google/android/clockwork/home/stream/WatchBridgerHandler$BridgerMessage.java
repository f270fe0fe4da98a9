/*
 * Names the message kinds that the bridger handler queues and dispatches on.
 */
package com.google.android.clockwork.home.stream;

enum WatchBridgerHandler$BridgerMessage {
		ON_BRIDGE_MODE_DATA_CHANGED,
		ON_BRIDGED_ITEM_DATA_CHANGED,
		SEND_BRIDGED_ACTION,
		DIAGNOSTICS_REQUEST,
		FULL_SYNC,
		FLUSH_STREAM_CHANGE,
		RELEASE_WAKELOCK;
}
