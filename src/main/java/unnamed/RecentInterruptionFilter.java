package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

/**
 * Filter to exclude notifications if they haven't recently contributed to interruptions.
 *
 * <p>We keep track of the last moment when a diff contained an interruptive update, and the last
 * moment when one posted interruptively. If the later of those is recent enough, we don't
 * exclude.
 */
public final class RecentInterruptionFilter implements StreamItemConverter {
  private final ElapsedTimes clock;

  public RecentInterruptionFilter(ElapsedTimes clock) {
    this.clock = clock;
  }

  @Override
  public ValidationResult convert(StreamItem input) {
    long maxTimestamp =
        Math.max(
            input.getData().getLastDiffedTime(), input.getData().getLastPostedAsInterruptiveTime());
    // Age of the later of the last diff and the last interruptive post, measured from the clock's
    // creation time. It passes while strictly below DEFAULT_TIMEOUT_MILLIS; a future timestamp
    // gives a negative delta and passes.
    long delta = clock.getCreatedAt() - maxTimestamp;
    if (delta < TimeConstants2.DEFAULT_TIMEOUT_MILLIS) {
      return ValidationResult.success();
    }
    return ValidationResult.failure("Notification hasn't interrupted recently");
  }
}
