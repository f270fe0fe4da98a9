package unnamed;

import android.os.SystemClock;
import com.google.android.libraries.clock.Clock;

final class ElapsedNanoClock
        extends Clock {

    public ElapsedNanoClock() {}

    @Override
    public final long nanoTime() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
