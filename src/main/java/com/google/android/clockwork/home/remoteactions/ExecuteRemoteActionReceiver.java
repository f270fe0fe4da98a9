/*
 * Registered for the remote action intent through the long-lived receiver interface. Each
 * broadcast is retargeted at the service by setting an explicit component on the received intent
 * itself, then started through the lazily injected starter.
 */
package com.google.android.clockwork.home.remoteactions;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;

import dagger.Lazy;

import unnamed.RemoteActionNames;

/**
 * Receives remote action requests and hands each one, action and extras unchanged, to
 * ExecuteRemoteActionService as a wakeful start.
 */
public final class ExecuteRemoteActionReceiver extends Hilt_ExecuteRemoteActionReceiver
        implements LongLivedBroadcastReceiver {
    public Lazy<SafeServiceStarter> safeServiceStarterLazy;

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(RemoteActionNames.REMOTE_ACTION_INTENT);
    }

    @Override
    public final void onReceive(Context context, Intent startServiceIntent) {
        // The Hilt base injects the fields here, so this call must come before
        // safeServiceStarterLazy is read.
        super.onReceive(context, startServiceIntent);
        // Setting the component on the received intent keeps its action and extras, so the service
        // sees exactly what was broadcast.
        startServiceIntent.setComponent(new ComponentName(context,
                "com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionService"));
        safeServiceStarterLazy.get().startWakefulService(context, startServiceIntent);
    }
}
