/*
 * Relays each change to the observed content to phone nodes as an RPC carrying command 2.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.gms.wearable.DataMap;

final class BluetoothProfileChangedObserver extends ContentObserver {
    private Context context;

    public BluetoothProfileChangedObserver(Context applicationContext) {
        // With a null Handler, onChange runs directly on the thread that delivers the
        // notification.
        super(null);
        this.context = applicationContext;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        DataMap data = new DataMap();
        data.putInt("command", 2);
        // selfChange and uri are ignored, so every change sends the same payload to nodes with
        // this capability.
        WearableHostWithRpcCallback.getInstance(this.context, "phone").sendRpcToNodesWithCapability("bluetooth_profile_changes_receiver", data, "/phone/rpc", null);
    }
}
