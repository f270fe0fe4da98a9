/*
 * Gathers the six parts of an activated bridged action in final fields, so the handler thread gets
 * them as one payload.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.stream.RemoteIntent;
import com.google.android.gms.wearable.DataMap;

/**
 * The parts of an activated bridged action that the handler thread sends on to the other device.
 */
final class NotificationBridger$SendBridgedIntentData {
  public final int actionIndex;
  public final boolean isWearableAction;
  public final String intentId;
  public final RemoteStreamItemId remoteStreamItemId;
  public final DataMap remoteInputResults;
  public final RemoteIntent remoteIntent;

  /**
   * Stores each argument as given, with no checks; the DataMap and RemoteIntent are kept by
   * reference, so any later change the caller makes to them also shows here.
   */
  NotificationBridger$SendBridgedIntentData(int actionIndex, boolean isWearableAction,
      String intentId, RemoteStreamItemId remoteStreamItemId, DataMap remoteInputResults,
      RemoteIntent remoteIntent) {
    this.actionIndex = actionIndex;
    this.isWearableAction = isWearableAction;
    this.intentId = intentId;
    this.remoteStreamItemId = remoteStreamItemId;
    this.remoteInputResults = remoteInputResults;
    this.remoteIntent = remoteIntent;
  }
}
