/*
 * Holds one minute in milliseconds (60000) and gives a Time's Julian day using that Time's own GMT
 * offset.
 */
package unnamed;

import android.text.format.Time;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {
    public static final long ONE_MINUTE_MILLIS;

    static {
        ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    }

    public static int toJulianDay(Time time) {
        return Time.getJulianDay(time.toMillis(false), ((long) time.gmtoff));
    }
}
