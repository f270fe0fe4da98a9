/*
 * Shared delay functions that WearTimer constants select as their policy. Each BoundaryBucketing
 * receives an array of millisecond boundaries followed by bucketing functions. In oneMinutePolicy,
 * sessionPolicy and visiblePolicy the functions number one more than the boundaries. Millisecond
 * values come from the two int helpers at the bottom.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Centralized timer delay functions. */
final class TimerDurations {

  /**
   * Both clamped policies take a single millisecond value: 3000 here and 10000 below.
   */
  static final DelayFunction threeSecondPolicy = new ClampedBucketing(toSecondsMillis(3));

  static final DelayFunction tenSecondPolicy = new ClampedBucketing(toSecondsMillis(10));

  static final DelayFunction oneMinutePolicy =
      new BoundaryBucketing(
          new long[] {
            toMinutesMillis(1), // Activity cats [0-1) min in 5s steps, [1-inf) exp
          },
          new IntervalBucketing(toSecondsMillis(5)),
          new ExponentialBucketing(toMinutesMillis(1), toSecondsMillis(5)));

  /**
   * Boundaries of 5000 and 10000 ms are paired with steps of 500 ms and 1000 ms, and an
   * exponential function that starts at 10000 ms.
   */
  static final DelayFunction sessionPolicy =
      new BoundaryBucketing(
          new long[] {
            toSecondsMillis(5), // Session cats [0-5), [5-10), [10-inf) exp
            toSecondsMillis(10),
          },
          new IntervalBucketing(500),
          new IntervalBucketing(toSecondsMillis(1)),
          new ExponentialBucketing(toSecondsMillis(10), toSecondsMillis(1)));

  /**
   * Boundaries of 600000 and 3600000 ms are paired with steps of 1 and 5 minutes.
   */
  static final DelayFunction visiblePolicy =
      new BoundaryBucketing(
          new long[] {
            toMinutesMillis(10), // Visible cats [0-10), [10-60), [60-inf) exp
            toMinutesMillis(60),
          },
          new IntervalBucketing(toMinutesMillis(1)),
          new IntervalBucketing(toMinutesMillis(5)),
          new ExponentialBucketing(toMinutesMillis(60), toMinutesMillis(5)));

  static final DelayFunction bodyPolicy =
      new BoundaryBucketing(
          new long[] {
            toMinutesMillis(15), // Body cats split at 15 minutes
            toMinutesMillis(15),
          },
          new IntervalBucketing(toMinutesMillis(1)),
          new IntervalBucketing(toSecondsMillis(30)),
          new IntervalBucketing(toSecondsMillis(1)));

  static final DelayFunction powerPolicy =
      new BoundaryBucketing(
          new long[] {
            toMinutesMillis(15), // Power cats split at 15 minutes
            toMinutesMillis(15),
          },
          new IntervalBucketing(toMinutesMillis(1)),
          new IntervalBucketing(toSecondsMillis(30)),
          new IntervalBucketing(toSecondsMillis(1)));

  /**
   * Casts to int, so 60 minutes becomes 3,600,000. Inputs above about 35,791 minutes would
   * overflow.
   */
  private static final int toMinutesMillis(int minutes) {
    return (int) TimeUnit.MINUTES.toMillis(minutes);
  }

  /**
   * Casts to int as well, which caps valid input near 2,147,483 seconds.
   */
  private static final int toSecondsMillis(int seconds) {
    return (int) TimeUnit.SECONDS.toMillis(seconds);
  }
}
