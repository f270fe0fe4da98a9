package unnamed;

import android.util.Pair;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Walks the days of a DayEventGroups in ascending date order, giving each day with the live list
 * of its events.
 */
public final class DayEventIterator implements Iterator<Pair<Date, List>> {
    private final Map<Date, List> days;
    private final Iterator<Date> keys;

    public DayEventIterator(Map<Date, List> days) {
        this.days = days;
        this.keys = days.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final Pair<Date, List> next() {
        Date day = keys.next();
        return new Pair<>(day, days.get(day));
    }
}
