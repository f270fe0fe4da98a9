package unnamed;

/**
 * A new bucket starts full, with tokens equal to the configured capacity.
 */
public final class TokenBucket {
  /** Current number of tokens. */
  public int tokens;

  /** Timestamp of the last refill operation. */
  public long lastRefillTime;

  /** Reference to the configuration for this bucket. */
  final TokenBucketConfig config;

  public TokenBucket(TokenBucketConfig config) {
    this.config = config;
    tokens = config.capacity;
  }
}
