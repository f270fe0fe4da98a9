package unnamed;

import com.google.protobuf.Timestamp;

import java.time.YearMonth;

/**
 * Validity checks for the shipment cards' dates: a civil date (ComplicationSize: year in width,
 * one-based month in height, day in margin) and a Timestamp.
 */
public final class DateChecks {
    /** 0001-01-01T00:00:00Z and 9999-12-31T23:59:59Z, the range a Timestamp may hold. */
    private static final long MIN_SECONDS = -62135596800L;
    private static final long MAX_SECONDS = 253402300799L;

    private DateChecks() {}

    /** A full date of the years 1 to 9999 whose day exists in its month, e.g. 2024-02-29. */
    public static boolean isValidDate(ComplicationSize date) {
        if (date.width < 1 || date.width > 9999 || date.height < 1 || date.height > 12) {
            return false;
        }
        return date.margin >= 1 && date.margin <= YearMonth.of(date.width, date.height).lengthOfMonth();
    }

    public static boolean isValidTimestamp(Timestamp timestamp) {
        return timestamp.seconds_ >= MIN_SECONDS && timestamp.seconds_ <= MAX_SECONDS
                && timestamp.nanos_ >= 0 && timestamp.nanos_ < 1000000000;
    }
}
