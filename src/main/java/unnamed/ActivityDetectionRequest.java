/*
 * Describes one activity-detection request: a request code, start and end times in milliseconds, a
 * cancelled flag that starts false, and a broadcast PendingIntent for the activity-detected
 * action.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ActivityDetectionRequest {
    public boolean cancelled;
    public final long endMillis;
    public final PendingIntent pendingIntent;
    public final int requestCode;
    public final long startMillis;

    public ActivityDetectionRequest(Context context, int requestCode, long startMillis, long endMillis) {
        this.requestCode = requestCode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.cancelled = false;
        // The intent is limited to this app's own package, and requests built with the same code
        // share one PendingIntent.
        this.pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent("com.google.android.wearable.action.ACTIVITY_DETECTED").setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
