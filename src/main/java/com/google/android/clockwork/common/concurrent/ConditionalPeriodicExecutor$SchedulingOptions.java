/*
 * Immutable snapshot of a builder's three values, copied at construction so later builder changes
 * have no effect. initialDelayMillis delays the first run, delayMillis delays each rerun, and
 * maxAttempts caps the total number of runs.
 */
package com.google.android.clockwork.common.concurrent;

/** Options used by Periodic scheduling. */
public final class ConditionalPeriodicExecutor$SchedulingOptions {
  final long initialDelayMillis;
  final long delayMillis;
  final int maxAttempts;

  public ConditionalPeriodicExecutor$SchedulingOptions(
      ConditionalPeriodicExecutor$SchedulingOptions$Builder builder) {
    this.initialDelayMillis = builder.initialDelayMillis;
    this.delayMillis = builder.delayMillis;
    this.maxAttempts = builder.maxAttempts;
  }

  /** Constructs a builder for the {@link ConditionalPeriodicExecutor$SchedulingOptions}. */
  public static ConditionalPeriodicExecutor$SchedulingOptions$Builder builder() {
    return new ConditionalPeriodicExecutor$SchedulingOptions$Builder();
  }
}
