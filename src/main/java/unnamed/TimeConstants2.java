/*
 * Holds a default timeout of 30 seconds, stored as 30000 milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeConstants2 {
    public static final long DEFAULT_TIMEOUT_MILLIS;

    static {
        TimeUnit.MINUTES.toMillis(2);
        DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);
    }
}
