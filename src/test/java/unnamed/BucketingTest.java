/*
 * Pins down two DelayFunction strategies. BoundaryBucketing takes n boundaries and n + 1 delegate
 * functions. It picks the delegate for the first boundary strictly above the timestamp, or the
 * last delegate when there is none, and passes the timestamp on to it. ExponentialBucketing maps a
 * timestamp to the start of its bucket. Buckets begin at the origin and each is twice the size of
 * the one before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/** The delay bucketing rules: which bucket a timestamp falls into and where buckets start. */
@RunWith(JUnit4.class)
public final class BucketingTest {

  /**
   * This delegate ignores the timestamp, so its result shows which bucket was chosen.
   */
  private static DelayFunction constant(long value) {
    return timestamp -> value;
  }

  @Test
  public void boundaryBucketing_picksFirstBoundaryAboveTimestamp() {
    BoundaryBucketing bucketing =
        new BoundaryBucketing(new long[] {10, 20}, constant(0), constant(1), constant(2));

    assertEquals(0, bucketing.computeDelay(5));
    assertEquals(0, bucketing.computeDelay(9));
    // A timestamp equal to a boundary belongs to the bucket above it: 10 is not below 10, so
    // delegate 1 answers.
    assertEquals(1, bucketing.computeDelay(10));
    assertEquals(1, bucketing.computeDelay(15));
    assertEquals(2, bucketing.computeDelay(20));
    // No boundary lies above Long.MAX_VALUE, so the last delegate applies.
    assertEquals(2, bucketing.computeDelay(Long.MAX_VALUE));
  }

  @Test
  public void boundaryBucketing_passesTimestampToChosenBucket() {
    BoundaryBucketing bucketing =
        new BoundaryBucketing(new long[] {100}, timestamp -> timestamp * 2, timestamp -> -timestamp);

    // 40 is below 100, so the first delegate gives 40 * 2 = 80. 150 is not below 100, so the
    // second delegate gives -150.
    assertEquals(80, bucketing.computeDelay(40));
    assertEquals(-150, bucketing.computeDelay(150));
  }

  @Test
  public void boundaryBucketing_rejectsBoundaryCountThatDoesNotMatchBuckets() {
    // Two boundaries need three delegates, so two delegates are refused. An empty boundary array
    // with two delegates is refused as well.
    assertThrows(
        IllegalArgumentException.class,
        () -> new BoundaryBucketing(new long[] {10, 20}, constant(0), constant(1)));
    assertThrows(
        IllegalArgumentException.class,
        () -> new BoundaryBucketing(new long[] {}, constant(0), constant(1)));
  }

  @Test
  public void exponentialBucketing_mapsToBucketStartAtOrBelowTimestamp() {
    // Bucket starts for origin 0 and first size 10: 0, 10, 30, 70, 150, ...
    ExponentialBucketing bucketing = new ExponentialBucketing(0, 10);

    assertEquals(0, bucketing.computeDelay(5));
    assertEquals(10, bucketing.computeDelay(10));
    assertEquals(10, bucketing.computeDelay(25));
    assertEquals(30, bucketing.computeDelay(30));
    assertEquals(30, bucketing.computeDelay(69));
    assertEquals(70, bucketing.computeDelay(70));
    // Bucket starts run 0, 10, 30, 70, 150, 310, so 200 lies in [150, 310) and maps to 150.
    assertEquals(150, bucketing.computeDelay(200));
  }

  @Test
  public void exponentialBucketing_timestampsAtOrBeforeOriginMapToOrigin() {
    ExponentialBucketing bucketing = new ExponentialBucketing(1000, 10);

    assertEquals(1000, bucketing.computeDelay(1000));
    // 0 is before origin 1000 and maps to the origin. 1015 falls in the first bucket [1000 + 10,
    // 1000 + 30), so it maps to 1010.
    assertEquals(1000, bucketing.computeDelay(0));
    assertEquals(1010, bucketing.computeDelay(1015));
  }

  @Test
  public void exponentialBucketing_rejectsNonPositiveFirstBucket() {
    // A zero or negative first bucket size is refused at construction.
    assertThrows(IllegalArgumentException.class, () -> new ExponentialBucketing(0, 0));
    assertThrows(IllegalArgumentException.class, () -> new ExponentialBucketing(0, -5));
  }
}
