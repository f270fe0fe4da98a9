/*
 * Mutable holder for scheduling settings, defaulting to no initial delay, 1000 ms between runs and
 * Integer.MAX_VALUE attempts.
 */
package com.google.android.clockwork.common.concurrent;

import java.util.concurrent.TimeUnit;

/** Builder to construct the SchedulingOptions. */
public final class ConditionalPeriodicExecutor$SchedulingOptions$Builder {
  public long initialDelayMillis = 0;
  long delayMillis = 1000;
  public int maxAttempts = Integer.MAX_VALUE;

  public ConditionalPeriodicExecutor$SchedulingOptions$Builder() {}

  public final void setDelay(long delay, TimeUnit timeUnit) {
    // The delay is stored in milliseconds, so setDelay(2, SECONDS) gives 2000; parts smaller than
    // a millisecond are dropped.
    this.delayMillis = timeUnit.toMillis(delay);
  }

  public final ConditionalPeriodicExecutor$SchedulingOptions build() {
    return new ConditionalPeriodicExecutor$SchedulingOptions(this);
  }
}
