// Stand-in for the androidx wear ongoing-activity library's SerializationHelper (a stand-in per
// deps.md): tells whether a notification carries an ongoing activity, which is stored as a Bundle
// in the notification's extras.
package androidx.wear.ongoing;

import android.app.Notification;

public final class SerializationHelper {
    /** The extras key of the ongoing activity's Bundle. */
    public static final String EXTRA_ONGOING_ACTIVITY = "android.wearable.ongoingactivities.EXTENSIONS";

    private SerializationHelper() {}

    /** True when the notification's extras hold an ongoing activity. */
    public static boolean hasOngoingActivity(Notification notification) {
        return notification.extras != null && notification.extras.getBundle(EXTRA_ONGOING_ACTIVITY) != null;
    }
}
