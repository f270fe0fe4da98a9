/*
 * Handles time-zone change broadcasts for the agenda. It reads the new zone from the intent,
 * applies it to the shared AgendaFormatter at once, and then queues a named UI refresh on the
 * executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import java.lang.ref.WeakReference;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public final class AgendaTimeZoneReceiver extends BroadcastReceiver {
    public final WeakReference controllerRef;
    private final AgendaFormatter formatter;
    private final Executor executor;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("time-zone");
        // A broadcast without the extra is logged and dropped; the formatter keeps its zone and no
        // refresh runs.
        if (stringExtra == null) {
            LogUtil.error("EventListActivity", "Received TIMEZONE_CHANGED intent without time-zone extra! Ignore.");
            return;
        }
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad ID switches
        // the formatter to GMT rather than failing.
        TimeZone timeZone = TimeZone.getTimeZone(stringExtra);
        LogUtil.debugFormat("EventListActivity", "Setting timezone to %s. Refreshing UI.", timeZone);
        // Set before the refresh is queued, so the refreshed text is formatted in the new zone.
        this.formatter.setTimeZone(timeZone);
        this.executor.execute(new NamedRunnable("AgendaControllerRefreshUi", new DispatchRunnable5(this, 19)));
    }

    public AgendaTimeZoneReceiver(AgendaController agendaController, AgendaFormatter agendaFormatter, Executor executor) {
        this.controllerRef = new WeakReference(agendaController);
        this.formatter = agendaFormatter;
        this.executor = executor;
    }
}
