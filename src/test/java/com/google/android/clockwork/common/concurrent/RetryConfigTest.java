/*
 * Checks RetryConfig.shouldRetry against attempt numbers, which start at 1, and checks that the
 * builder rejects a maximum of fewer than one attempt.
 */
package com.google.android.clockwork.common.concurrent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RetryConfigTest {
  @Test
  public void noRetriesAllowsOnlyTheFirstAttempt() {
    assertFalse(RetryConfig.NO_RETRIES.shouldRetry(1));
  }

  @Test
  public void retriesUntilTheLastAttempt() {
    RetryConfig config = RetryConfig.builder().setMaxAttempts(3).build();
    assertTrue(config.shouldRetry(1));
    assertTrue(config.shouldRetry(2));
    // With a maximum of 3, attempts 1 and 2 allow another try, and attempt 3 is the last one.
    assertFalse(config.shouldRetry(3));
  }

  @Test
  public void rejectsFewerThanOneAttempt() {
    // A maximum of 0 is refused by the setter itself, before build is ever called.
    assertThrows(IllegalArgumentException.class, () -> RetryConfig.builder().setMaxAttempts(0));
  }
}
