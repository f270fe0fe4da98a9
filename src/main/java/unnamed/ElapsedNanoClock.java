/*
 * Clock returning Android's elapsed realtime since boot directly in nanoseconds.
 */
package unnamed;

import android.os.SystemClock;

final class ElapsedNanoClock
        extends Clock {

    public ElapsedNanoClock() {}

    @Override
    public final long nanoTime() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
