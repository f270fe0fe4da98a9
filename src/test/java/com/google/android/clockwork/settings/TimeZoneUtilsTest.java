package com.google.android.clockwork.settings;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

/** The time change service schedules its re-evaluation at the time this search returns. */
public class TimeZoneUtilsTest {
  @Test
  public void findsTheMomentTheOffsetChanges() {
    // Paris moves to summer time at 2026-03-29 01:00 UTC.
    long change = 1774746000000L;
    assertEquals(change, TimeZoneUtils.findTimeChangeDate(
        TimeZone.getTimeZone("Europe/Paris"), change - 86400000L, change + 86400000L));
  }
}
