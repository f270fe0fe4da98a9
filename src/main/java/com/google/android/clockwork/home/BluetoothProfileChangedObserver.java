/*
 * Forwards Bluetooth profile changes to connected nodes. On each observed content change, it sends
 * an RPC whose data map has command 2 to every node advertising the
 * bluetooth_profile_changes_receiver capability, on the /phone/rpc path.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.gms.wearable.DataMap;

final class BluetoothProfileChangedObserver extends ContentObserver {
    public Context mContext;

    public BluetoothProfileChangedObserver(Context context) {
        super(null);
        this.mContext = context;
    }

    /**
     * selfChange and uri are ignored; every change produces the same message.
     */
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        DataMap dataMap = new DataMap();
        dataMap.putInt("command", 2);
        WearableHostWithRpcCallback.getInstance(this.mContext, "phone").sendRpcToNodesWithCapability(
                "bluetooth_profile_changes_receiver", dataMap, "/phone/rpc", null);
    }
}
