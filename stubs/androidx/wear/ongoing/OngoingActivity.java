// Stand-in for the androidx wear ongoing-activity library's OngoingActivity (a stand-in per
// deps.md): only its Builder, whose fields the callers fill and read themselves.
package androidx.wear.ongoing;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocusIdCompat;

public final class OngoingActivity {
    private OngoingActivity() {}

    /** Collects an ongoing activity's parts for the notification being built. */
    public static final class Builder {
        public final NotificationCompat.Builder mNotificationBuilder;
        public Icon mAnimatedIcon;
        public Icon mStaticIcon;
        public Status mStatus;
        public LocusIdCompat mLocusId;
        public PendingIntent mTouchIntent;

        public Builder(NotificationCompat.Builder notificationBuilder) {
            this.mNotificationBuilder = notificationBuilder;
        }
    }
}
