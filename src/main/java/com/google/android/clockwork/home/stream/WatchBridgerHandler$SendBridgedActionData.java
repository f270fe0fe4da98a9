/*
 * Immutable bundle of what a SEND_BRIDGED_ACTION message needs to trigger a notification action:
 * the remote item it belongs to, which action, any remote input results, and an optional intent to
 * try delivering locally first.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.stream.RemoteIntent;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.gms.wearable.DataMap;

final class WatchBridgerHandler$SendBridgedActionData {
	public final RemoteStreamItemId remoteStreamItemId;
			public final String intentId;
			public final int actionIndex;
			public final boolean isWearableAction;
			/**
			 * May be null; it is added to the RPC payload only when present.
			 */
			public final DataMap remoteInputResults;
			/**
			 * Null skips local delivery and goes straight to the RPC to the creator node.
			 */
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
