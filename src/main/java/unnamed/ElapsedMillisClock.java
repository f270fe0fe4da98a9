/*
 * Clock reading elapsed realtime since boot in milliseconds and scaling it to nanoseconds, so its
 * values step by whole milliseconds.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

final class ElapsedMillisClock
        extends Clock {

    public ElapsedMillisClock() {
    }

    @Override
    public final long nanoTime() {
        return TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
    }
}
