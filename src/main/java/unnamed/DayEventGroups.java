package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Event instances of a time window grouped by day. days is a TreeMap, so iteration runs in
 * ascending date order; day keys follow the device's time zone.
 */
public final class DayEventGroups implements Iterable<Pair<Date, List>> {
    /**
     * Timed events before all-day events, then earlier begin, earlier end, title order (titled
     * before untitled) and event id.
     */
    public static final Comparator EVENT_ORDER = new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
            EventInstance a = (EventInstance) first;
            EventInstance b = (EventInstance) second;
            if (a.allDay != b.allDay) {
                return a.allDay ? 1 : -1;
            }
            if (a.begin != b.begin) {
                return a.begin > b.begin ? 1 : -1;
            }
            if (a.end != b.end) {
                return a.end > b.end ? 1 : -1;
            }
            if (TextUtils.equals(a.title, b.title)) {
                return Long.compare(a.eventId, b.eventId);
            }
            if (a.title != null && b.title != null) {
                return a.title.compareTo(b.title);
            }
            return a.title != null ? -1 : 1;
        }
    };

    public final Calendar calendar = new GregorianCalendar();
    public final TreeMap<Date, List> days = new TreeMap<>();
    public final TimeWindow window;

    public DayEventGroups(TimeWindow window) {
        this.window = Preconditions.checkNotNull(window);
        LogUtil.debugFormat("EventDiarizer", "Constructing with window %s", window);
    }

    @Override
    public final Iterator<Pair<Date, List>> iterator() {
        return new DayEventIterator(days);
    }
}
