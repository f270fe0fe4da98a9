package com.google.android.clockwork.home.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

import unnamed.MccmncCallback;
import unnamed.ReceiverSpec;
import unnamed.Rpc;
import unnamed.Rpcs;

/**
 * Describes its own registration through ReceiverSpec: the action below, no sender permission, not
 * sticky, and this object as the receiver.
 */
public class FetchCompanionMccmncReceiver extends BroadcastReceiver implements ReceiverSpec, LongLivedBroadcastReceiver {

    /** {@inheritDoc} */
    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("com.google.android.clockwork.settings.FETCH_COMPANION_MCCMNC");
    }

    /** Asks the companion for its MCC/MNC; the callback handles the reply. */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("MccmncReceiver", "got broadcast");
        MccmncCallback callback = new MccmncCallback(context);
        // Nothing is read back here; the companion's reply goes to the callback, which holds the
        // context.
        Rpc.send(Rpcs.DEFAULT.request(Rpc.getRpcContext(), "get_companion_mccmnc", 1), callback);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final String getPermission() {
        // Null means broadcasters need no permission to reach this receiver.
        return null;
    }

    @Override
    public final BroadcastReceiver getReceiver() {
        return this;
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }
}
