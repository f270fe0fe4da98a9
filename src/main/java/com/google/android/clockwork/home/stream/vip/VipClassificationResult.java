/*
 * Pairs the VIP decision with the vibration pattern to play. The pattern is null for non-VIP
 * results, and toString reports only the decision.
 */
package com.google.android.clockwork.home.stream.vip;

/** The result of classifying a notification. */
public final class VipClassificationResult {
  public final boolean isVip;
  public final long[] pattern;

  public VipClassificationResult(boolean isVip, long[] pattern) {
    this.isVip = isVip;
    this.pattern = pattern;
  }

  @Override
  public String toString() {
    return String.format("VipClassificationResult{ isVip=%b }", isVip);
  }
}
