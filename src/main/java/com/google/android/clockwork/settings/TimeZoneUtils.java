package com.google.android.clockwork.settings;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Library of helper functions related to Android TimeZones. */
public final class TimeZoneUtils {
    /** Milliseconds in a second. */
    private static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);

    /**
     * Find the date when UTC offset changes for provided {@link TimeZone}.
     *
     * @param tz {@link TimeZone}
     * @param startDate millisecond time for searching from (should be before change date)
     * @param endDate millisecond time for searching till (should be after change date)
     * @return second-aligned time at which the UTC offset changes in provided {@link TimeZone}.
     *     If {@link TimeZone} has no change between start and end then Long.MAX_VALUE is
     *     returned.
     */
    public static long findTimeChangeDate(TimeZone tz, long startDate, long endDate) {
        if (endDate < startDate) {
            throw new IllegalArgumentException(
                    new StringBuilder(61).append("endDate ").append(endDate).append(" < startDate ").append(startDate).toString());
        }
        // Only the end points are compared. Two changes that cancel out between them yield
        // Long.MAX_VALUE.
        long startDateOffset = tz.getOffset(startDate);
        long endDateOffset = tz.getOffset(endDate);
        if (startDateOffset == endDateOffset) {
            return Long.MAX_VALUE;
        }

        // Invariant: startDate always has the start offset and endDate a different one, so the
        // change lies between them.
        while (endDate - startDate > ONE_SECOND_MS) { // loop till we reach one second resolution
            // E.g. start 1000, end 5000, change at 2500. End becomes 3000, then start becomes
            // 2000. The gap is one second, so 3000 is returned.
            long midDate = (startDate + endDate) / 2;
            long midDateOffset = tz.getOffset(midDate);

            if (midDateOffset != startDateOffset) {
                endDate = midDate;
            }
            if (midDateOffset == startDateOffset) {
                startDate = midDate;
            }
        }
        // round endDate down to the second boundary
        return ONE_SECOND_MS * (endDate / ONE_SECOND_MS);
    }
}
