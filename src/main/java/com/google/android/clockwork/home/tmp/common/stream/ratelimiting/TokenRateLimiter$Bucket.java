/*
 * Holds one key's token count and its last refill time; a new bucket starts with the limiter's
 * initial tokens.
 */
package com.google.android.clockwork.home.tmp.common.stream.ratelimiting;

public final class TokenRateLimiter$Bucket {
  final TokenRateLimiter rateLimiter;
  public long timeMs;
  public int tokens;

  public TokenRateLimiter$Bucket(TokenRateLimiter rateLimiter) {
    this.rateLimiter = rateLimiter;
    this.tokens = rateLimiter.initialTokens;
  }
}
