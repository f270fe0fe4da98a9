/*
 * Contract for Context-based operations that create a notification channel and read, check, update
 * or batch-apply settings.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.ContentProviderResult;
import android.content.Context;

import java.util.List;
import java.util.Map;

public interface ContentProviderHelper {
    int createChannel(final Context p0, final NotificationChannel p1, final String p2);

    Map getSettingsMap(final Context p0, final String p1);

    boolean hasSetting(final Context p0, final String p1);

    int updateSettings(final Context p0, final boolean p1, final String p2);

    ContentProviderResult[] applyBatch2(final Context p0, final List p1);

    /**
     * Shared zero-length array for returning an empty batch result without allocating.
     */
    ContentProviderResult[] EMPTY_RESULTS = new ContentProviderResult[0];
}
