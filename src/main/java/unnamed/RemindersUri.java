/*
 * Holds the reminders content URI, appended to CalendarProviderUri's base URI.
 */
package unnamed;

import android.net.Uri;

@Deprecated
public final class RemindersUri {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(CalendarProviderUri.CONTENT_URI, "reminders");

}
