package com.google.android.clockwork.home.packagemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

/**
 * Records when the watch last went into ambient, the moment its screen went off, so that package
 * installs held back until the watch has been idle can tell how long it has been. Leaving ambient
 * clears the time again: 0 means the screen is on.
 */
public final class AmbientStartedReceiver extends BroadcastReceiver
        implements LongLivedBroadcastReceiver {
    /** Elapsed realtime at which ambient started, or 0 while the watch is interactive. */
    public static volatile long lastScreenOffTs;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.google.android.wearable.action.AMBIENT_STARTED".equals(intent.getAction())) {
            lastScreenOffTs = SystemClock.elapsedRealtime();
        } else {
            lastScreenOffTs = 0;
        }
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.wearable.action.AMBIENT_STARTED");
        filter.addAction("com.google.android.wearable.action.AMBIENT_STOPPED");
        return filter;
    }
}
