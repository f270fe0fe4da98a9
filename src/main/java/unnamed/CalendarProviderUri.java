/*
 * Holds the base content URI that the attendees, instances and reminders URIs extend.
 */
package unnamed;

import android.net.Uri;

@Deprecated
public final class CalendarProviderUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.wearable.provider.calendar");

}
