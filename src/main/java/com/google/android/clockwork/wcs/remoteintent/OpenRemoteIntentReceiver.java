/*
 * Forwards each remote-intent broadcast to a service: the received Intent is retargeted to a fixed
 * class name and started as a wakeful service through the injected starter. The
 * LongLivedBroadcastReceiver methods give its registration: one action, no sender permission, and
 * no need for the main thread.
 */
package com.google.android.clockwork.wcs.remoteintent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;

import dagger.Lazy;

public final class OpenRemoteIntentReceiver extends Hilt_OpenRemoteIntentReceiver implements LongLivedBroadcastReceiver {
    public Lazy safeServiceStarterLazy;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Must run before the Lazy field is read, because the field stays null until injection.
        inject(context);
        // Reuses the incoming Intent, so its action and extras carry over, but makes it explicit:
        // the class name resolves within this Context's own package.
        intent.setClassName(context, "com.google.android.clockwork.home.remoteintent.OpenRemoteIntentService");
        ((SafeServiceStarter) safeServiceStarterLazy.get()).startWakefulService(context, intent);
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("com.google.android.wearable.intent.action.REMOTE_INTENT");
    }

    @Override
    public final String getPermission() {
        return null;
    }

    @Override
    public final boolean requireMainThread() {
        return false;
    }
}
