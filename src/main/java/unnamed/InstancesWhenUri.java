/*
 * Holds the content URI with path instances/when under CalendarProviderUri's base.
 */
package unnamed;

import android.net.Uri;

@Deprecated
public final class InstancesWhenUri {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(CalendarProviderUri.CONTENT_URI, "instances/when");

}
