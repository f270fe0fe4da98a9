package unnamed;

import com.google.android.clockwork.common.calendar.CalendarColumns;
import com.google.common.base.Preconditions;

import java.util.Set;

/**
 * The calendar's content source: the queryer that runs the queries, the URIs they go to and the
 * columns each query reads. On the app's own URIs (CalendarUris.DEFAULT) the attendee and
 * reminder queries send no selection; rows are narrowed only by the reader's event id list.
 */
public final class CalendarProvider {
    public static final String[] INSTANCE_PROJECTION;
    public static final String[] ATTENDEE_PROJECTION;
    public static final String[] REMINDER_PROJECTION;

    public final ContentQueryer queryer;
    public final CalendarUris uris;
    public final boolean skipSelection;

    static {
        Set<String> columns = CalendarColumns.INSTANCE_FIELDS.keySet();
        INSTANCE_PROJECTION = columns.toArray(new String[0]);
        columns = CalendarColumns.ATTENDEE_FIELDS.keySet();
        ATTENDEE_PROJECTION = columns.toArray(new String[0]);
        columns = CalendarColumns.REMINDER_FIELDS.keySet();
        REMINDER_PROJECTION = columns.toArray(new String[0]);
    }

    public CalendarProvider(ContentQueryer queryer, CalendarUris uris) {
        this.queryer = Preconditions.checkNotNull(queryer);
        this.uris = Preconditions.checkNotNull(uris);
        this.skipSelection = uris == CalendarUris.DEFAULT;
    }
}
