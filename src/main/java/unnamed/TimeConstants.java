/*
 * Holds TEN_MINUTES_MILLIS, which TimeUnit computes as 600000 milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    static {
        TimeUnit.SECONDS.toMillis(1L);
    }

    public static final long TEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(10);
}
