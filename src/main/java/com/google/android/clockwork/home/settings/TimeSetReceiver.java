package com.google.android.clockwork.home.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.settings.SettingsIntents;

/**
 * Registered by the long-lived process for the life of the process. When the wall clock is set,
 * the phone time zone is evaluated again: the pending re-check is an exact wall-clock alarm, so
 * TimeChangeService schedules it anew against the new time.
 */
public class TimeSetReceiver extends Hilt_TimeSetReceiver implements LongLivedBroadcastReceiver {

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(Intent.ACTION_TIME_CHANGED);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (Log.isLoggable("TimeChangeService", Log.DEBUG)) {
            Log.d("TimeChangeService", "time set, reevaluating the phone time zone");
        }
        context.startService(SettingsIntents.getReevaluatePhoneTimeZoneIntent());
    }
}
