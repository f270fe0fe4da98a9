/*
 * Holds the three content URIs used for instance, attendee and reminder queries, with one shared
 * DEFAULT instance built at class load.
 */
package unnamed;

import android.net.Uri;
import android.provider.CalendarContract;
import com.google.common.base.Preconditions;

public final class CalendarUris {
    public static final CalendarUris DEFAULT;
    public final Uri attendeesUri;
    public final Uri instancesUri;
    public final Uri remindersUri;

    static {
        // Only checks the platform calendar URIs; the instance is not kept.
        new CalendarUris(CalendarContract.Instances.CONTENT_URI, CalendarContract.Attendees.CONTENT_URI,
                CalendarContract.Reminders.CONTENT_URI);
        // DEFAULT uses the constants of InstancesWhenUri, AttendeesUri and RemindersUri, not the
        // platform URIs checked above.
        DEFAULT = new CalendarUris(InstancesWhenUri.CONTENT_URI, AttendeesUri.CONTENT_URI, RemindersUri.CONTENT_URI);
    }

    /**
     * Private, so only this class creates instances; a null argument makes checkNotNull throw
     * NullPointerException.
     */
    private CalendarUris(Uri instancesUri, Uri attendeesUri, Uri remindersUri) {
        this.instancesUri = (Uri) Preconditions.checkNotNull(instancesUri);
        this.attendeesUri = (Uri) Preconditions.checkNotNull(attendeesUri);
        this.remindersUri = (Uri) Preconditions.checkNotNull(remindersUri);
    }
}
