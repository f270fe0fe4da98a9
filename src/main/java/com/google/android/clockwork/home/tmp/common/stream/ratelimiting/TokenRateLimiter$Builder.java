/*
 * Mutable settings: the clock, initial tokens, rate limit threshold and time per token; the
 * TokenRateLimiter constructor copies them into final fields.
 */
package com.google.android.clockwork.home.tmp.common.stream.ratelimiting;

import com.google.android.clockwork.common.time.MonotoneClock;

public final class TokenRateLimiter$Builder {
  public final MonotoneClock clock;
  public int initialTokens;
  public long rateLimitBelowTokenCount;
  public long timePerTokenMs;

  public TokenRateLimiter$Builder(MonotoneClock clock) {
    this.clock = clock;
  }
}
