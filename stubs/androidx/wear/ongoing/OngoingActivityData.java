// Stand-in for the androidx wear ongoing-activity library's OngoingActivityData (a stand-in per
// deps.md): what a notification carries about its ongoing activity.
package androidx.wear.ongoing;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

import androidx.versionedparcelable.VersionedParcelable;

public final class OngoingActivityData implements VersionedParcelable {
    public final Icon animatedIcon;
    public final Icon staticIcon;
    public final OngoingActivityStatus status;
    public final PendingIntent touchIntent;
    public final String locusId;
    public final String category;
    /** SystemClock.elapsedRealtime() when the data was made. */
    public final long timestamp;
    /** The title shown for the activity; null when none was given. */
    public final String title;

    public OngoingActivityData(Icon animatedIcon, Icon staticIcon, OngoingActivityStatus status,
            PendingIntent touchIntent, String locusId, String category, long timestamp) {
        this(animatedIcon, staticIcon, status, touchIntent, locusId, category, timestamp, null);
    }

    public OngoingActivityData(Icon animatedIcon, Icon staticIcon, OngoingActivityStatus status,
            PendingIntent touchIntent, String locusId, String category, long timestamp, String title) {
        this.animatedIcon = animatedIcon;
        this.staticIcon = staticIcon;
        this.status = status;
        this.touchIntent = touchIntent;
        this.locusId = locusId;
        this.category = category;
        this.timestamp = timestamp;
        this.title = title;
    }
}
