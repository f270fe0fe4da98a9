package unnamed;

import android.os.SystemClock;

public final class Clocks {

    public static final Clock clock;

    static {
        Clock selected;
        // fall back to millisecond precision where the nanosecond clock is unavailable
        try {
            SystemClock.elapsedRealtimeNanos();
            selected = new ElapsedNanoClock();
        } catch (Throwable e) {
            SystemClock.elapsedRealtime();
            selected = new ElapsedMillisClock();
        }
        clock = selected;
    }
}
