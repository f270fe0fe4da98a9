/*
 * Keeps an event log, two flags for the initial fetch, and named dumpables held weakly. dumpState
 * writes a report in this order: a warning if this package isn't an enabled notification listener,
 * the indented event log, the initial fetch status, then each listener that is still alive, in
 * name order.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.EventDumper;

import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

/** Records events related to notifications for logging and debugging. */
public final class NotificationEventRecorder implements StateDumpable {

    public final EventDumper eventLog;
    public boolean initialFetchStarted;
  public boolean initialFetchCompleted;
    /**
     * The TreeMap orders the listener dump by name, and a repeated name replaces the earlier
     * entry. Weak references mean registration doesn't keep a listener alive.
     */
    public final Map listenersByName;
    final NotificationCollector collector;

    public NotificationEventRecorder(NotificationCollector collector, Clock
            bridgerThreadsLooper) {
        this.collector = collector;
        listenersByName = new TreeMap();
        eventLog = new EventDumper();
    }

    public final void registerListener(String name, StateDumpable listener) {
        listenersByName.put(name, new WeakReference(listener));
    }

    @Override
    public final void dumpState(IndentingPrinter w, boolean dumpAll) {
        if (!NotificationManagerCompat.getEnabledListenerPackages(collector.context).contains(collector.context.getPackageName())) {
            w.println("*** notification listening not enabled");
        }

        w.println("Events:");
        w.increaseIndent();
        // EventDumper writes to an IndentingPrintWriter, so its output is collected into a string
        // first and then written to w.
        StringWriter events = new StringWriter();
        eventLog.dump(new IndentingPrintWriter(events, "  "));
        w.write(events.toString());
        w.decreaseIndent();

        // Completion takes precedence. Started without completing, or never started, is marked
        // with *** as a problem.
        if (initialFetchCompleted) {
            w.println("initial fetch completed");
        } else {
            w.println(
                    initialFetchStarted
                            ? "*** initial fetch started but not completed"
                            : "*** initial fetch not started");
        }

        for (Object o : listenersByName.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            StateDumpable listener = (StateDumpable) ((WeakReference) entry.getValue()).get();
            // Skips listeners that have been collected, and skips this recorder so it can't dump
            // itself again.
            if (listener != null && listener != this) {
                w.println(entry.getKey() + ":");
                w.increaseIndent();
                listener.dumpState(w, dumpAll);
                w.decreaseIndent();
            }
        }
    }
}
