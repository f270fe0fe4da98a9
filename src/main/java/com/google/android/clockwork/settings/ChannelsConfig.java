package com.google.android.clockwork.settings;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.content.ContentProviderResult;
import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Queries and updates the notification channel settings of apps. DefaultChannelsConfig reads and
 * writes the settings provider's channels path; ChannelsConfigWithMutedAppsMirroring wraps it.
 */
@TargetApi(26)
public interface ChannelsConfig {
    /** What bulkUpdateBlockingStatus returns when the batch fails: no results. */
    ContentProviderResult[] FAILED_BULK_UPDATE_RESULT = new ContentProviderResult[0];

    /** Returns the updated row count. */
    int setChannel(Context context, NotificationChannel channel, String packageName);

    /** Applies the given ContentValues updates as one batch. */
    ContentProviderResult[] bulkUpdateBlockingStatus(Context context, List channelUpdates);

    /** Returns the row count reported by the provider's update. */
    int blockOrUnblockApp(Context context, boolean block, String packageName);

    /**
     * Returns false when there is no cursor, and also when the response does not hold exactly one
     * entry.
     */
    boolean isAppBlocked(Context context, String packageName);

    /** Returns an empty map rather than null when the provider returns no cursor. */
    Map getChannelsForApp(Context context, String packageName);
}
