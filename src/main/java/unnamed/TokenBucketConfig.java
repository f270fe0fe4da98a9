/*
 * Holds token-bucket settings taken from a LogBucketHistogram's fields, plus a map from each
 * caller to its TokenBucket. refill adds one token for every whole interval that has passed since
 * the caller's last refill, capped at capacity.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TokenBucketConfig {
  /** Source of current time. */
  public final ElapsedTimes clock;

  /** Maximum tokens per client. */
  public final int capacity;

  private final long refillIntervalMillis;

  public final long maxValue;

  /** Per-client token buckets. */
  public final Map<Object, TokenBucket> buckets = new HashMap<>();

  public TokenBucketConfig(LogBucketHistogram config) {
    // The histogram's buckets object must be an ElapsedTimes; its count becomes capacity, min the
    // refill interval, and max maxValue.
    this.clock = (ElapsedTimes) config.buckets;
    this.capacity = config.count;
    this.refillIntervalMillis = config.min;
    this.maxValue = config.max;
  }

  public void refill(Object callerId) {
    TokenBucket bucket = buckets.get(callerId);
    // Unknown callers are ignored; refill never creates a bucket.
    if (bucket == null) {
      return;
    }

    long now = clock.getUpdatedAt();
    long timeSinceLastRefill = now - bucket.lastRefillTime;
    // The interval must be positive. Example: with interval 1000, last refill at 5000 and now
    // 7500, 2 intervals pass and lastRefillTime becomes 7000, keeping the 500 remainder for the
    // next refill.
    long intervalsSinceLastRefill = timeSinceLastRefill / refillIntervalMillis;
    if (intervalsSinceLastRefill > 0) {
      bucket.lastRefillTime += intervalsSinceLastRefill * refillIntervalMillis;
      // The sum is done in long so it cannot overflow before the cap, which keeps the int cast in
      // range.
      long newTokens = (long) bucket.tokens + intervalsSinceLastRefill;
      bucket.tokens = (int) Math.min(newTokens, capacity);
    }
  }
}
