package unnamed;

import java.util.Calendar;

/**
 * Class to group a start and end time.
 */
final class DayRange {

    final long startMillis;

    final long endMillis;

    public DayRange(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /**
     * Returns the range from the start of the given day to the start of the next one.
     */
    static DayRange fromDate(Calendar date, ComplicationSize item2) {
        // Fields 1, 2 and 5 are YEAR, MONTH (counted from 0, hence month - 1) and DAY_OF_MONTH.
        // Fields 11 to 14 zero the time of day.
        date.set(1, item2.width);
        int month = item2.height;
        int pastDayOffset = OrderCards.MAX_PAST_DAY_OFFSET;
        date.set(2, month - 1);
        date.set(5, item2.margin);
        date.set(11, 0);
        date.set(12, 0);
        date.set(13, 0);
        date.set(14, 0);
        long startMillis = date.getTimeInMillis();
        // Adding a day rolls over month and year ends, and date is left at the next midnight.
        date.add(5, 1);

        long endMillis = date.getTimeInMillis();
        return new DayRange(startMillis, endMillis);
    }
}
