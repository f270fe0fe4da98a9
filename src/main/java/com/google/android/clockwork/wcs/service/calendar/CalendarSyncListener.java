/*
 * Coalesces calendar data changes into one delayed notification. The first change arms a
 * five-second callback on the main thread, and later changes before it fires only bump a counter.
 * When the callback runs, it clears the throttle flag and broadcasts PROVIDER_CHANGED for the
 * wearable calendar URI. It then notifies that URI's content observers and counts a completed
 * sync.
 */
package com.google.android.clockwork.wcs.service.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.provider.WearableCalendarContract;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService$StatefulListener;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.wcs.util.metric.clearcut.CalendarCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.gms.wearable.DataEvent;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

public final class CalendarSyncListener implements SingleDataEventListener, BaseDispatchingWearableListenerService$StatefulListener {
    /**
     * Throttle window; for example, changes at 0 s, 2 s and 4 s give one broadcast at about 5 s,
     * and a change at 6 s arms a new round.
     */
    private static final long BROADCAST_DELAY_MS = TimeUnit.SECONDS.toMillis(5);
    private final Context context;
    /**
     * Posting through the main looper makes notifier run on the main thread, whatever thread
     * delivers onDataChanged.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable notifier = new Runnable() {
        public final void run() {
            // Cleared before broadcasting, so a change that arrives while notifications go out
            // schedules another round instead of being dropped.
            broadcastThrottled = false;
            Intent intent = new Intent("android.intent.action.PROVIDER_CHANGED", WearableCalendarContract.CONTENT_URI);
            context.sendBroadcast(intent);
            context.getContentResolver().notifyChange(WearableCalendarContract.CONTENT_URI, null);
            wcsLogger.incrementCounter(CalendarCounter.WEAR_CALENDAR_COMPANION_SYNC_COMPLETE);
            LogUtil.logI("CalendarSyncListener", "Calendar data updated and change notifications dispatched");
        }
    };
    private final DefaultWcsLogger wcsLogger;

    /**
     * Volatile so that the notifier's reset on the main thread is seen by the thread calling
     * onDataChanged.
     */
    public volatile boolean broadcastThrottled = false;

    public CalendarSyncListener(Context context, DefaultWcsLogger logger) {
        this.context = context;
        Preconditions.checkNotNull(logger);
        this.wcsLogger = logger;
    }

    public final void onDataChanged(DataEvent dataEvent) {
        // Every incoming change is counted, including throttled ones, so this counter can exceed
        // the sync-complete counter.
        this.wcsLogger.incrementCounter(CalendarCounter.WEAR_CALENDAR_COMPANION_SYNC_LISTENER_NOTIFY);
        // Only the first change in a window posts the callback; the flag stays set until notifier
        // runs.
        if (!this.broadcastThrottled) {
            this.broadcastThrottled = true;
            LogUtil.logD("CalendarSyncListener", "Setting up alarm for broadcasting");
            this.mainThreadHandler.postDelayed(this.notifier, BROADCAST_DELAY_MS);
        }
    }

    /**
     * Releases nothing; a notifier callback that is already posted still runs.
     */
    public final void destroy() {
    }
}
