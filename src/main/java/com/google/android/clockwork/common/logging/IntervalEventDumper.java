/*
 * Holds the clock and the per-event SingleEventLog map used by InstrumentedHandler, with one lock
 * guarding the map and every log in it. It also reports unbalanced interval starts or finishes.
 */
package com.google.android.clockwork.common.logging;

import android.os.Build;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.time.MonotoneClock;

public final class IntervalEventDumper {
    /**
     * InstrumentedHandler holds this lock on both the handler thread and the dumping thread while
     * it reads or updates eventLogs or any log in it.
     */
    public final Object lock = new Object();
    public final MonotoneClock clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0;
    /**
     * Maps each enum constant to its SingleEventLog; InstrumentedHandler adds an entry when that
     * event first starts.
     */
    public final SimpleArrayMap eventLogs = new SimpleArrayMap();

    public IntervalEventDumper(MonotoneClock monotoneClock) {
        this.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0 = monotoneClock;
    }

    /** Throws on non-user builds; only logs a warning on user builds. */
    static void onIntervalOutOfOrder(Object event, boolean isBegin, long nowWallMillis) {
        String str;
        String action = !isBegin ? "finish" : "start";
        String valueOf = String.valueOf(event);
        // The message names the action and the event and gives the wall-clock time in
        // milliseconds.
        StringBuilder append = new StringBuilder(((String.valueOf(valueOf).length() + 60) + String.valueOf(action).length())).append("Imbalanced attempt to ").append(action).append(" interval for ").append(valueOf).append(" at ").append(nowWallMillis);
        String str2 = Build.TYPE;
        if (str2.equals("user")) {
            str = "IntervalDumper";
            String str3 = append.toString();
            Log.w(str, str3);
            return;
        }
        String toString = append.toString();
        throw new IllegalStateException(toString);
    }
}
