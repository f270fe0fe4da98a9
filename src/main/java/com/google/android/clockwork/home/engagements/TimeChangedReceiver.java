/*
 * Listens for system time and date change broadcasts and asks EngagementsService to handle a time
 * change. The receiver supplies its own filter and itself through LongLivedBroadcastReceiver, so
 * whoever registers it uses the same two actions that onReceive accepts.
 */
package com.google.android.clockwork.home.engagements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

/**
 * Starts EngagementsService if the system time or date has changed.
 */
public class TimeChangedReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private static final String TAG = "TimeChangedReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Received intent: " + intent);
        }

        // A null intent or any other action is logged and dropped, so the service starts only for
        // the two actions listed in getIntentFilter.
        if (intent == null || !(Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) ||
                    Intent.ACTION_DATE_CHANGED.equals(intent.getAction()))) {
            Log.w(TAG, "Invalid intent started TimeChangedReceiver: " + intent);
            return;
        }
        EngagementsService.startServiceWithIntent(
                context, EngagementsService.createHandleTimeChangedIntent());
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        return intentFilter;
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }
}
