package com.google.android.clockwork.home.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;

import unnamed.MccmncCallback;

/**
 * Describes its own registration as a LongLivedBroadcastReceiver: the action below, no sender
 * permission, not sticky, and this object as the receiver.
 */
public class FetchCompanionMccmncReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {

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
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), "get_companion_mccmnc", 1), callback);
    }

    public final boolean isSticky() {
        return false;
    }

    @Override
    public final String getPermission() {
        // Null means broadcasters need no permission to reach this receiver.
        return null;
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }
}
