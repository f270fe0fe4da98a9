/*
 * Splits a minute count into whole hours and leftover minutes, keeping the sign as a separate
 * flag.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DurationParts {

    public final boolean negative;
    public final long totalMinutes;
    public final int hours;
    public final int minutes;


    public DurationParts(boolean negative, long totalMinutes) {
        this.negative = negative;
        this.totalMinutes = totalMinutes;
        // Example: 135 minutes gives hours 2 and minutes 15.
        this.hours = (int) (this.totalMinutes / TimeUnit.HOURS.toMinutes(1));
        this.minutes = (int)  (this.totalMinutes % TimeUnit.HOURS.toMinutes(1));
    }
    
}
