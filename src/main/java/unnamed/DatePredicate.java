package unnamed;

import java.util.Date;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Tests agenda items against a date; kind picks the test. Kinds 6 to 8 take a fixed date, kinds 9
 * to 11 read the finder's date when tested. 6 and 9: the item falls on that day; 7 and 11: the item
 * falls on the following day; 8 and 10: the item starts after that moment.
 */
public final class DatePredicate implements Predicate {
    private final int kind;
    private final Object source;

    public DatePredicate(Date date, int kind) {
        this.kind = kind;
        this.source = date;
    }

    public DatePredicate(UpcomingEventFinder finder, int kind) {
        this.kind = kind;
        this.source = finder;
    }

    @Override
    public final boolean test(Object obj) {
        DisplayAgendaItem item = (DisplayAgendaItem) obj;
        Date date = this.kind >= 9 ? ((UpcomingEventFinder) this.source).date : (Date) this.source;
        switch (this.kind) {
            case 6:
            case 9:
                return UpcomingEventFinder.isEventOnDate(date, item);
            case 7:
            case 11:
                return UpcomingEventFinder.isEventOnDate(CompanionUtil.nextDayStart(date, TimeZone.getDefault()), item);
            case 8:
            case 10:
                return UpcomingEventFinder.startsAfter(date, item);
            default:
                throw new IllegalStateException("Unknown DatePredicate kind " + this.kind);
        }
    }
}
