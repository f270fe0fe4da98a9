/*
 * Whenever this observer is told of a change, it sends one fixed RPC to the nodes that advertise a
 * Bluetooth-profile-receiver capability.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.gms.wearable.DataMap;

/**
 * Content observer for Bluetooth profile changes that notifies the phone over RPC.
 */
final class BluetoothProfileChangedObserver extends ContentObserver {

  private final Context context;

  public BluetoothProfileChangedObserver(Context context) {
    super(null);
    this.context = context;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    // The payload carries only the command integer, and the changed URI and selfChange flag are
    // ignored, so every change sends an identical message.
    DataMap rpcData = new DataMap();
    rpcData.putInt("command", 2);
    WearableHostWithRpcCallback.getInstance(context, "phone")
        .sendRpcToNodesWithCapability(
            "bluetooth_profile_changes_receiver",
            rpcData,
            "/phone/rpc",
            null);
  }
}
