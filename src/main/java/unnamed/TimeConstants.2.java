package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    static {
        TimeUnit.SECONDS.toMillis(1L);
    }
}
