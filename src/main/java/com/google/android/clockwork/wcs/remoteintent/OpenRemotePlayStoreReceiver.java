/*
 * Forwards each remote Play Store broadcast to OpenRemotePlayStoreService: the received Intent is
 * retargeted to that class and started as a wakeful service through the injected starter. The
 * LongLivedBroadcastReceiver methods give its registration: one action, no sender permission, and
 * no need for the main thread.
 */
package com.google.android.clockwork.wcs.remoteintent;

import com.google.android.clockwork.home.remoteintent.OpenRemotePlayStoreService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;

import dagger.Lazy;

public final class OpenRemotePlayStoreReceiver extends Hilt_OpenRemotePlayStoreReceiver implements LongLivedBroadcastReceiver {
    public Lazy safeServiceStarterLazy;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Must run before the Lazy field is read, because the field stays null until injection.
        inject(context);
        // Reuses the incoming Intent, so its action and extras carry over, but makes it explicit
        // by pointing it at the service class.
        intent.setClass(context, OpenRemotePlayStoreService.class);
        ((SafeServiceStarter) safeServiceStarterLazy.get()).startWakefulService(context, intent);
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("android.support.wearable.playstore.action.OPEN_REMOTE_PLAY_STORE");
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
