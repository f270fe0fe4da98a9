/*
 * Maps a long input to a delay. TimerDurations builds the shared instances.
 */
package unnamed;

public interface DelayFunction {
  long computeDelay(long number);
}
