/*
 * Listens for stream database events and feeds each newly created or updated, non-suppressed item
 * to two optional mute-related stores. One records the app's last notification time and the other
 * records its friendly app name. Both stores are plain public fields that are read under a shared
 * lock, so they can be set or swapped from outside while events are arriving.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.os.Build;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

/** Records notification times and app names of created and updated stream items. */
public final class MutedAppsBookkeepingListener implements StreamDatabaseListener {

  /**
   * Guards reads of both store fields in onItem. Code that assigns these fields should hold the
   * same lock so that it sees a consistent pair.
   */
  public final Object lock = new Object();

  public NotificationTimeTracker notificationTimeTracker;

  public FriendlyAppNameMap friendlyAppNameMap;

  @Override
  public void onStreamDatabaseEvent(StreamDatabaseEvent event) {
    // Suppressed items are excluded from both passes, so they never update mute bookkeeping.
    for (StreamItem item : event.createdItems(/* includeSuppressed= */ false)) {
      onItem(item);
    }
    for (StreamItem item : event.updatedItems(/* includeSuppressed= */ false)) {
      onItem(item);
    }
  }

  private void onItem(StreamItem item) {
    synchronized (lock) {
      // Either store may still be null, for example before it is wired up, and each is skipped on
      // its own.
      if (notificationTimeTracker != null && shouldUpdateLastNotificationTime(item)) {
        // Records the original package, not the posting one, along with the post time and the
        // item's update count.
        notificationTimeTracker.updateLastNotificationTime(
            item.getData().getOriginalPackageName(),
            item.getData().getPostTime(),
            item.getId().updateCount);
      }
      if (friendlyAppNameMap != null) {
        friendlyAppNameMap.putIfPackageInstalled(
            item.getData().getOriginalPackageName());
      }
    }
  }

  private boolean shouldUpdateLastNotificationTime(StreamItem item) {
    // Below Android R every item counts. From R onward only items from the local stream update the
    // last-notification time.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      return true;
    }

    // StreamItem.getData().isLocal() tells us if the item came from a local stream or not.
    return item.getData().isLocal();
  }
}
