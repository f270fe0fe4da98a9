package unnamed;

import java.util.concurrent.TimeUnit;

public final class Timeouts
{
    public static final long TIMEOUT_MILLIS;
    
    static {
        // 30 seconds, which is 30000 milliseconds.
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30L);
    }

    /** The user activity timeout of setup screens, in whole seconds. */
    public static long getUserActivityTimeoutSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(TIMEOUT_MILLIS);
    }
}
