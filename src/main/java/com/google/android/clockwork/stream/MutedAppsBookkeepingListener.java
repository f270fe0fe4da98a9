package com.google.android.clockwork.stream;

import android.os.Build;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamEvent;

/** Records the notification times and app names of created and updated stream items. */
public final class MutedAppsBookkeepingListener implements StreamDatabaseListener {
    /** Guards both fields below, which may be set while events are being handled. */
    public final Object mLock = new Object();

    /** May stay null; times are then not recorded. */
    public NotificationTimeTracker mNotificationTimeTracker;

    /** May stay null; app names are then not recorded. */
    public FriendlyAppNameMap mFriendlyAppNameMap;

    @Override
    public void onStreamDatabaseEvent(StreamEvent streamEvent) {
        if (!(streamEvent instanceof StreamDatabaseEvent)) {
            return;
        }
        StreamDatabaseEvent event = (StreamDatabaseEvent) streamEvent;
        // Suppressed items are left out, so they never update times or names.
        for (Object item : event.createdItems(false)) {
            onItem((StreamItem) item);
        }
        for (Object item : event.updatedItems(false)) {
            onItem((StreamItem) item);
        }
    }

    private void onItem(StreamItem item) {
        synchronized (mLock) {
            if (mNotificationTimeTracker != null && shouldUpdateLastNotificationTime(item)) {
                mNotificationTimeTracker.updateLastNotificationTime(
                        item.data.getOriginalPackageName(), item.data.getPostTime());
            }
            if (mFriendlyAppNameMap != null) {
                mFriendlyAppNameMap.putIfPackageInstalled(item.data.getOriginalPackageName());
            }
        }
    }

    private static boolean shouldUpdateLastNotificationTime(StreamItem item) {
        // Below Android R every item counts; from R on, only items of the local stream do.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true;
        }
        return item.data.isLocal();
    }
}
