/*
 * Message kinds that WatchBridgerHandler's callback switches on; RELEASE_WAKELOCK follows each
 * message sent with a wake lock.
 */
package com.google.android.clockwork.home.stream.bridger;

/** Messages handled by {@link WatchBridgerHandler}. */
public enum WatchBridgerHandler$BridgerMessage {
  ON_BRIDGE_MODE_DATA_CHANGED,
  ON_BRIDGED_ITEM_DATA_CHANGED,
  SEND_BRIDGED_ACTION,
  DIAGNOSTICS_REQUEST,
  FULL_SYNC,
  FLUSH_STREAM_CHANGE,
  RELEASE_WAKELOCK,
}
