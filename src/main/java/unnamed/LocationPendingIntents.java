/*
 * Supplies a primary PendingIntent and a fallback one to callers.
 */
package unnamed;

import android.app.PendingIntent;

public interface LocationPendingIntents {
    PendingIntent getPendingIntent();

    PendingIntent getFallbackPendingIntent();
}
