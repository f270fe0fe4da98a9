/*
 * Checks the debug interval format: leading zero units are dropped, minutes stay once hours show,
 * and milliseconds show as three digits.
 */
package com.google.android.clockwork.common.time;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimeFormattingTest {
  @Test
  public void dropsLeadingZeroUnits() {
    // 3723456 ms is 1 h, 2 min, 3 s and 456 ms.
    assertEquals("01:02:03.456", TimeFormatting.formatIntervalForDebugging(3723456, TimeUnit.MILLISECONDS));
    assertEquals("01:02.005", TimeFormatting.formatIntervalForDebugging(62005, TimeUnit.MILLISECONDS));
    assertEquals("5.007", TimeFormatting.formatIntervalForDebugging(5007, TimeUnit.MILLISECONDS));
  }

  @Test
  public void keepsZeroMinutesOnceThereAreHours() {
    assertEquals("02:00:00.000", TimeFormatting.formatIntervalForDebugging(2, TimeUnit.HOURS));
  }
}
