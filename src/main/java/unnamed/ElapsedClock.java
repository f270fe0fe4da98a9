/*
 * Supplies elapsed time in milliseconds; ElapsedTimes extends it with more timestamps.
 */
package unnamed;

public interface ElapsedClock {
   long getElapsedMillis();
}
