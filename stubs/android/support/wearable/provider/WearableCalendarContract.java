// Stand-in for the wearable support library's WearableCalendarContract (not served by any registry).
package android.support.wearable.provider;

import android.net.Uri;

/** The URIs of the calendar data the watch keeps: instances, attendees and reminders. */
public final class WearableCalendarContract {
  public static final String AUTHORITY = "com.google.android.wearable.provider.calendar";
  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

  private WearableCalendarContract() {}

  /** Event instances in the synced window. */
  public static final class Instances {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(WearableCalendarContract.CONTENT_URI, "instances/when");

    private Instances() {}
  }

  /** Attendees of the synced events. */
  public static final class Attendees {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(WearableCalendarContract.CONTENT_URI, "attendees");

    private Attendees() {}
  }

  /** Reminders of the synced events. */
  public static final class Reminders {
    public static final Uri CONTENT_URI = Uri.withAppendedPath(WearableCalendarContract.CONTENT_URI, "reminders");

    private Reminders() {}
  }
}
