/*
 * Holds the time zone data a phone reported and finds a TimeZone whose offset at a given moment
 * equals a target offset. WatchSettingsSyncer fills the public fields and calls
 * findMatchingTimeZone under its own lock; this class takes no lock.
 */
package unnamed;


import java.util.TimeZone;

final class TimeZoneSyncer  {
    public final String phoneTimeZoneId;

    public final SyncManager metrics;

    /**
     * Watch clock value the match is made at.
     */
    public long watchDateMs;     

    public long timeChangeDateMs; 

    public int newOffsetAfterChange; 

    public int rawOffsetMs;      

    public long phoneDateMs;

    /**
     * Phone's current UTC offset in milliseconds; null means the phone sent no offsets.
     */
    public Integer currentOffsetMs;

    public TimeZoneSyncer(String str, long j, SyncManager metricsLogger) {
        this.phoneDateMs = 0;
        this.currentOffsetMs = null;
        // Long.MAX_VALUE means the phone reported no upcoming time change.
        this.timeChangeDateMs = Long.MAX_VALUE;
        LogUtil.debugLoggableFormat("TimeZoneSyncer", "constructor phoneTimeZoneId: %s, watchDateMs: %s", str, j);
        this.phoneTimeZoneId = str;
        this.watchDateMs = j;
        this.metrics = metricsLogger;
    }

    /**
     * Tries the phone's zone, then the default zone, then zones with raw offset rawOffsetMs, then
     * every zone, returning the first whose offset at dateMs, daylight time included, equals
     * targetOffsetMs. Example: a target of 7200000 matches a zone with raw offset 3600000 at a
     * date when it is on daylight time.
     */
    public final TimeZone findMatchingTimeZone(long dateMs, int targetOffsetMs) {
        LogUtil.debugLoggableFormat("TimeZoneSyncer", "findMatchingTimeZone dateMs: %s, targetOffsetMs: %s", Long.valueOf(dateMs), Integer.valueOf(targetOffsetMs));
        TimeZone timeZone = TimeZone.getTimeZone(this.phoneTimeZoneId);
        if (timeZone.getOffset(dateMs) == targetOffsetMs) {
            LogUtil.debugLoggableFormat("TimeZoneSyncer", "findMatchingTimeZone using phone's time zone: %s", timeZone);
            return timeZone;
        }
        TimeZone aDefault = TimeZone.getDefault();
        if (aDefault.getOffset(dateMs) == targetOffsetMs) {
            LogUtil.debugLoggableFormat("TimeZoneSyncer", "findMatchingTimeZone using default time zone: %s", aDefault);
            return aDefault;
        }
        String[] availableIDs = TimeZone.getAvailableIDs(this.rawOffsetMs);
        for (int i = 0; i < availableIDs.length; i++) {
            TimeZone timeZone2 = TimeZone.getTimeZone(availableIDs[i]);
            if (timeZone2.getOffset(dateMs) == targetOffsetMs) {
                LogUtil.debugLoggableFormat("TimeZoneSyncer", "findMatchingTimeZone had to scan timezones with matching raw offsets. Result: %s", timeZone2);
                return timeZone2;
            }
        }
        String[] availableIDs2 = TimeZone.getAvailableIDs();
        for (int i2 = 0; i2 < availableIDs2.length; i2++) {
            TimeZone timeZone3 = TimeZone.getTimeZone(availableIDs2[i2]);
            if (timeZone3.getOffset(dateMs) == targetOffsetMs) {
                LogUtil.debugLoggableFormat("TimeZoneSyncer", "findMatchingTimeZone had to scan list of all timezones. Result: %s", timeZone3);
                return timeZone3;
            }
        }
        LogUtil.warn("TimeZoneSyncer", "findMatchingTimeZone found no match for dateMs:" + dateMs + ", targetOffsetMs:" + targetOffsetMs);
        // Null when no known zone matches; the caller falls back to the phone's zone ID.
        return null;
    }
}
