/*
 * Long-lived receiver that registers itself: getIntentFilter matches only ACTION_LOCALE_CHANGED,
 * and getBroadcastReceiver returns this same instance. A locale change starts a full watch-face
 * package update through the background jobs and an immediate update of active complications.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.home.complications.DefaultComplicationManager;

/**
 * On a locale change, refreshes all watch faces and schedules an immediate update of all active
 * complications.
 */
public final class WatchFaceLocaleChangedReceiver extends BroadcastReceiver implements
        LongLivedBroadcastReceiver {

    private static final String TAG = "LocaleChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String valueOf = String.valueOf(intent);
            Log.d(TAG, new StringBuilder(valueOf.length() + 17).append("Received intent: ")
                    .append(valueOf).toString());
        }

        // The action is checked again because an explicit intent can reach the receiver without
        // passing the filter; any other action is only logged when debug logging is enabled.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            ((WatchFaceBackgroundJobs) WatchFaceBackgroundJobs.INSTANCE.get(context))
                    .updateAllWatchFaces();

            ((DefaultComplicationManager) DefaultComplicationManager.INSTANCE.get(context))
                    .scheduleImmediateUpdateForAllActive(null);
        }
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return this;
    }
}
