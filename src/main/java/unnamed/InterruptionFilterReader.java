/*
 * Reads the device's current do-not-disturb interruption filter through the notification service,
 * which is looked up once at construction.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class InterruptionFilterReader {
    public final NotificationManager notificationManager;

    public InterruptionFilterReader(Context context) {
        notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final int getInterruptionFilter() {
        return this.notificationManager.getCurrentInterruptionFilter();
    }
}
