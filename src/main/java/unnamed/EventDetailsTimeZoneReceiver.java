/*
 * Handles time-zone change broadcasts for the event details screen. It reads the new zone from the
 * intent and queues a named refresh on the executor that carries that zone.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import java.lang.ref.WeakReference;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public final class EventDetailsTimeZoneReceiver extends BroadcastReceiver {
    public final WeakReference controllerRef;
    private final Executor executor;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("time-zone");
        // A broadcast without the extra is logged and ignored, and nothing is queued.
        if (stringExtra == null) {
            LogUtil.error("EventDetailsActivity", "Received TIMEZONE_CHANGED intent without time-zone extra! Ignore.");
            return;
        }
        // TimeZone.getTimeZone yields GMT for an unrecognised ID rather than an error.
        TimeZone timeZone = TimeZone.getTimeZone(stringExtra);
        LogUtil.debugFormat("EventDetailsActivity", "Setting timezone to %s. Refreshing UI.", timeZone);
        // Unlike the agenda receiver, no formatter is changed here; the zone travels with the
        // queued runnable.
        this.executor.execute(new NamedRunnable("EventDetailsControllerRefreshUi", new SwitchRunnable(this, timeZone, 17)));
    }

    public EventDetailsTimeZoneReceiver(EventDetailsController eventDetailsController, Executor executor) {
        this.controllerRef = new WeakReference(eventDetailsController);
        this.executor = executor;
    }
}
