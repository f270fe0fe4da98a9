package com.google.android.clockwork.home.tmp.common.stream.ratelimiting;

import com.google.android.clockwork.common.time.Clock;

/**
 * Values are read once when a TokenRateLimiter is constructed.
 */
public final class TokenRateLimiter$Builder {
  public final Clock clock;
  public int initialTokens;
  public long rateLimitBelowTokenCount;
  public long timePerTokenMs;

  public TokenRateLimiter$Builder(Clock clock) {
    this.clock = clock;
  }
}
