/*
 * Chooses which agenda event to show for a given time. pickCurrentEvent filters the list with one
 * of two DatePredicate modes, depending on whether TimeOfDayResolver puts the date in the EVENING.
 * It then prefers the first item that passes both ItemPredicate.test15 and DatePredicate mode 8,
 * and otherwise returns the first all-day candidate. The static helpers test an event against a
 * day, a time range or a start time, using the default time zone. selectEvent applies this to the
 * date and events fields, so date must be set first; events starts as an empty list.
 */
package unnamed;

import android.content.Context;

import java.util.stream.Collectors;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class UpcomingEventFinder
{
    public final Context context;
    public final HomeHelper formatter;
    public TimeOfDay period;
    public ImmutableList events;
    public Date date;

    public UpcomingEventFinder(final Context context, final HomeHelper formatter) {
        this.events = ImmutableList.of();
        this.context = context;
        this.formatter = formatter;
    }

    public static DisplayAgendaItem pickCurrentEvent(final Date date, final ImmutableList list) {
        List list2;
        if (TimeOfDayResolver.resolve(date) != TimeOfDay.EVENING) {
            // Mode 6 applies outside the evening and mode 7 in the evening. What each mode tests
            // is defined by DatePredicate.
            list2 = (List) list.stream().filter(new DatePredicate(date, 6)).collect(Collectors.toCollection(FactorySupplier.listSupplier2));
        }
        else {
            list2 = (List) list.stream().filter(new DatePredicate(date, 7)).collect(Collectors.toCollection(FactorySupplier.listSupplier2));
        }
        // Returns null when no candidate passes. It also returns null later if no preferred match
        // and no all-day candidate exist.
        if (list2.isEmpty()) {
            return null;
        }
        List value = (List) list2.stream().filter(ItemPredicate.test15).filter(new DatePredicate(date, 8)).collect(Collectors.toCollection(FactorySupplier.listSupplier2));
        if (!value.isEmpty()) {
            return (DisplayAgendaItem) value.get(0);
        }
        // Fall back to the first all-day event.
        for (DisplayAgendaItem next : (List<DisplayAgendaItem>) list2) {
            if (next.allDay) {
                return next;
            }
        }
        return null;
    }

    public static boolean isEventOnDate(final Date date, final DisplayAgendaItem agendaEvent) {
        Preconditions.checkNotNull(date);
        final TimeZone default1 = TimeZone.getDefault();
        // The range runs from CompanionUtil.startOfDay to one millisecond before
        // CompanionUtil.nextDayStart. The end is therefore inclusive and never reaches the next
        // day's start.
        return overlapsRange(agendaEvent, CompanionUtil.startOfDay(date, default1), new Date(CompanionUtil.nextDayStart(date, default1).getTime() + -1L));
    }

    public static boolean overlapsRange(final DisplayAgendaItem agendaEvent, final Date date, final Date date2) {
        final Date date3 = CompanionUtil.toDate(agendaEvent.startTime);
        final Date date4 = CompanionUtil.toDate(agendaEvent.endTime);
        // The comparisons are strict. Example: an event from 10:00 to 11:00 checked against a
        // range from 11:00 to 12:00 gives false, because the end is not after the range start.
        return date3.before(date2) && date4.after(date);
    }

    public static boolean startsAfter(final Date date, final DisplayAgendaItem agendaEvent) {
        final Date date2 = CompanionUtil.toDate(agendaEvent.startTime);
        Preconditions.checkNotNull(date);
        // An event that starts exactly at date returns false. A null date throws
        // NullPointerException.
        return date2.after(date);
    }

    final DisplayAgendaItem selectEvent() {
        // Runs pickCurrentEvent on the stored date and events, so the result changes whenever
        // either field is replaced.
        return pickCurrentEvent(this.date, this.events);
    }
}
