package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A monotonic clock. Subclasses read the time in nanoseconds (see Clocks for the choice between the
 * nanosecond and the millisecond source); now() gives the same reading in milliseconds.
 */
public abstract class Clock {
    public abstract long nanoTime();

    public long now() {
        return TimeUnit.NANOSECONDS.toMillis(nanoTime());
    }
}
