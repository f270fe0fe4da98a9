package com.google.android.clockwork.home.settings;

import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;

import java.util.TimeZone;

/**
 * Holds the phone's last reported zone, offsets and dates for SettingsDataItemReader, and picks a
 * local zone whose offset matches them.
 */
final class TimeZoneSyncer {
  public final String phoneTimeZoneId;
  public final CwEventLogger cwEventLogger;
  public long watchDateMs;
  /** Null until the phone reports its current UTC offset. */
  public Integer phoneCurrentOffset;
  public int phoneRawOffset;
  /** Long.MAX_VALUE while the phone has announced no time change. */
  public long phoneTimeChangeDate;
  public int phoneOffsetAfterTimeChange;
  /** 0 while the phone has sent no date for its offset. */
  public long phoneDateMs;

  TimeZoneSyncer(String phoneTimeZoneId, long watchDateMs, CwEventLogger cwEventLogger) {
    this.phoneTimeZoneId = phoneTimeZoneId;
    this.watchDateMs = watchDateMs;
    this.cwEventLogger = cwEventLogger;
    this.phoneTimeChangeDate = Long.MAX_VALUE;
  }

  /**
   * Returns the first zone whose offset at dateMs equals targetOffsetMs, or null: the phone's zone,
   * then the default zone, then zones with the phone's raw offset, then all zones.
   */
  TimeZone findMatchingTimeZone(long dateMs, int targetOffsetMs) {
    TimeZone phoneZone = TimeZone.getTimeZone(phoneTimeZoneId);
    if (phoneZone.getOffset(dateMs) == targetOffsetMs) {
      return phoneZone;
    }
    TimeZone defaultZone = TimeZone.getDefault();
    if (defaultZone.getOffset(dateMs) == targetOffsetMs) {
      return defaultZone;
    }
    for (String id : TimeZone.getAvailableIDs(phoneRawOffset)) {
      TimeZone zone = TimeZone.getTimeZone(id);
      if (zone.getOffset(dateMs) == targetOffsetMs) {
        return zone;
      }
    }
    for (String id : TimeZone.getAvailableIDs()) {
      TimeZone zone = TimeZone.getTimeZone(id);
      if (zone.getOffset(dateMs) == targetOffsetMs) {
        return zone;
      }
    }
    Log.w("TimeZoneSyncer", "findMatchingTimeZone found no match for dateMs:" + dateMs
        + ", targetOffsetMs:" + targetOffsetMs);
    return null;
  }
}
