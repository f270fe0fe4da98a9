package com.google.android.clockwork.home.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;

/**
 * Receives change notifications from the wearable calendar provider and refreshes calendar data
 * while holding a wake lock.
 */
public class CalendarEventReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter("android.intent.action.PROVIDER_CHANGED");
        filter.addDataScheme("content");
        // Only change notifications for content URIs under the wearable calendar provider's
        // authority match; a null port matches any port.
        filter.addDataAuthority("com.google.android.wearable.provider.calendar", null);
        return filter;
    }

    public final boolean isLocalBroadcast() {
        // Registered as a system-wide receiver, not through a local broadcast manager.
        return false;
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final String getPermission() {
        return null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Log.isLoggable("CwCal", Log.DEBUG)) {
            Log.d("CwCal", "CalendarEventReceiver received intent for URI: " + intent.getData());
        }
        // A provider broadcast carries no component, while an intent sent explicitly to this class
        // does, so the log can tell the two sources apart.
        Counter event =
                intent.getComponent() == null
                        ? Counter.WEAR_CALENDAR_REFRESH_FROM_CONTENT_PROVIDER
                        : Counter.WEAR_CALENDAR_REFRESH_FROM_EXPLICIT_INTENT;
        CwEventLogger.getInstance(context).incrementCounter(event);

        // The calendar service refreshes the cards. startWakefulService holds a wake lock, timing
        // out after one minute, from before onReceive returns until the service completes the
        // intent, so the device cannot sleep before the refresh has run.
        WakefulBroadcastReceiver.startWakefulService(
                context, new Intent(context, CalendarEventService.class));
    }
}
