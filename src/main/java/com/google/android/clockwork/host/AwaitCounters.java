/*
 * Each constant bundles three logging counters: one for every await request, one for awaits that
 * fail with the timeout status code, and one for any other failed status. WearableHostUtil picks
 * the set through its TimeoutConfiguration.
 */
package com.google.android.clockwork.host;

import com.google.android.clockwork.common.logging.defs.Counter;

/** The logging counters for measuring await usage. */
enum AwaitCounters {
  HOME(
      Counter.WEAR_HOME_WEARABLE_HOST_AWAIT,
      Counter.WEAR_HOME_WEARABLE_HOST_AWAIT_TIMEOUT,
      Counter.WEAR_HOME_WEARABLE_HOST_AWAIT_NONTIMEOUT_FAIL),
  COMPANION(
      Counter.COMPANION_WEARABLE_HOST_AWAIT,
      Counter.COMPANION_WEARABLE_HOST_AWAIT_TIMEOUT,
      Counter.COMPANION_WEARABLE_HOST_AWAIT_NONTIMEOUT_FAIL);

  public final Counter requestCounter;

  public final Counter timeoutCounter;

  public final Counter nonTimeoutFailCounter;

  /**
   * The fields are final and public, so callers read a counter straight off the chosen constant.
   */
  private AwaitCounters(
      Counter requestCounter, Counter timeoutCounter, Counter nonTimeoutFailCounter) {
    this.requestCounter = requestCounter;
    this.timeoutCounter = timeoutCounter;
    this.nonTimeoutFailCounter = nonTimeoutFailCounter;
  }
}
