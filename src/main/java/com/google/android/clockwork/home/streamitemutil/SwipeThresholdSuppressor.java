package com.google.android.clockwork.home.streamitemutil;

/** Decides whether the swipe threshold is suppressed. */
public interface SwipeThresholdSuppressor {

  /** Returns whether swipe threshold should be suppressed. */
  boolean shouldSuppressSwipeThreshold();

  /** Sets whether swipe threshold should be suppressed. */
  void setSuppressSwipeThreshold(boolean suppressSwipeThreshold);
}
