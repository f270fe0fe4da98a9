package com.google.android.clockwork.common.concurrent;

/** Passed to the finishing consumer when the maximum number of attempts was reached. */
public final class ConditionalPeriodicExecutor$ReachedMaxNumberOfAttempts extends Exception {
  /**
   * Reported inside Result.failure; no shown code throws it.
   */
  public ConditionalPeriodicExecutor$ReachedMaxNumberOfAttempts(String detailMessage) {
    super(detailMessage);
  }
}
