/*
 * Rate limits per key with token buckets held in a map. Each bucket refills from a monotone clock
 * at one token per configured interval, up to the initial token count.
 */
package com.google.android.clockwork.home.tmp.common.stream.ratelimiting;

import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.HashMap;
import java.util.Map;

/** A generic rate limiter using a simple token algorithm. */
public final class TokenRateLimiter {
  public final MonotoneClock clock;
  public final int initialTokens;
  public final long rateLimitBelowTokenCount;
  private final long timePerTokenMs;
  public final Map<Object, TokenRateLimiter$Bucket> bucketsByKey = new HashMap<>();

  public TokenRateLimiter(TokenRateLimiter$Builder builder) {
    this.clock = builder.clock;
    this.initialTokens = builder.initialTokens;
    this.timePerTokenMs = builder.timePerTokenMs;
    this.rateLimitBelowTokenCount = builder.rateLimitBelowTokenCount;
  }

  public final void depositEarnedTokens(Object key) {
    TokenRateLimiter$Bucket bucket = (TokenRateLimiter$Bucket) this.bucketsByKey.get(key);
    if (bucket == null) {
      return;
    }
    long timeNow = this.clock.getElapsedRealtimeMs();
    // Only whole tokens are earned: with 1000 ms per token and 2500 ms elapsed, 2 are earned and
    // timeMs moves 2000 ms, keeping 500 ms toward the next token. A zero interval throws
    // ArithmeticException.
    long tokensEarned = (timeNow - bucket.timeMs) / this.timePerTokenMs;
    if (tokensEarned > 0) {
      bucket.timeMs += this.timePerTokenMs * tokensEarned;
      bucket.tokens = (int) Math.min(bucket.tokens + tokensEarned, (long) this.initialTokens);
    }
  }
}
