/*
 * Turns notification events into the shared ongoing activity state. Initial or posted
 * notifications that carry an ongoing activity become items keyed by package and notification id,
 * and a removal deletes the matching key. After each change, each registered change listener gets
 * a fresh snapshot of all active items. The package in the key may be replaced for this app's own
 * transport notifications, and removal applies the same rule so that posted and removed keys
 * match.
 */
package com.google.android.clockwork.wcs.ongoingactivity;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.wear.ongoing.SerializationHelper;

import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.wcs.service.ongoingactivity.WcsOngoingActivityChangeListener;
import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityId;
import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityItem;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

/** Listener implementation which listens to ongoing activity notification events. */
public final class OngoingActivityNotifListener implements NotificationCollectorListener {
  /**
   * Used only to get this app's own package name when deciding whether a notification's package
   * may be replaced.
   */
  private final Context context;
  /**
   * Resolved through get() inside each callback rather than in the constructor.
   */
  private final Lazy<OngoingActivityManager> ongoingActivityManager;

  /**
   * Gets the {@link OngoingActivityItem} from the input {@link StatusBarNotification} by copying
   * the ongoing activity {@link Bundle} from the extras of the notification.
   */
  private OngoingActivityItem getOngoingActivityItem(StatusBarNotification sbn) {
    OngoingActivityId id =
        OngoingActivityId.create(
            updatePackageNameIfNeeded(sbn.getPackageName(), sbn.getNotification()), sbn.getId());
    Bundle ongoingActivityExtras = new Bundle();
    Bundle extras = sbn.getNotification().extras;
    // Only the ongoing activity bundle is copied, re-wrapped under the same key in a new Bundle,
    // so the item carries none of the notification's other extras.
    ongoingActivityExtras.putBundle(
        "android.wearable.ongoingactivities.EXTENSIONS",
        new Bundle(extras.getBundle("android.wearable.ongoingactivities.EXTENSIONS")));
    return OngoingActivityItem.create(id, ongoingActivityExtras);
  }

  /**
   * This method allows transport category notifications posted by this package on build version
   * >= R to override their package name by specifying the target package via the
   * "com.google.android.wearable.app.pkgName" extra.
   */
  private String updatePackageNameIfNeeded(String pkg, Notification notif) {
    // Before Android R the posting package is always kept.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      return pkg;
    }
    boolean isTransportCategoryNotification = Notification.CATEGORY_TRANSPORT.equals(notif.category);
    // Example: a transport notification from another package keeps its own name, and only a
    // transport notification posted by this app can be renamed.
    if (!context.getPackageName().equals(pkg) || !isTransportCategoryNotification) {
      return pkg;
    }

    // Without the extra the posting package stays; with it, the value of the extra is used as
    // given.
    if (notif.extras.containsKey("com.google.android.wearable.app.pkgName")) {
      pkg = notif.extras.getString("com.google.android.wearable.app.pkgName");
    }
    return pkg;
  }

  @Override
  public void onInitialNotifications(StatusBarNotification[] sbns,
      NotificationListenerService.Ranking[] rankings) {
    List<OngoingActivityItem> updatedOngoingActivities = new ArrayList<>();
    for (StatusBarNotification sbn : sbns) {
      Notification notification = sbn.getNotification();
      // Notifications without an ongoing activity are ignored entirely.
      if (SerializationHelper.hasOngoingActivity(notification)) {
        updatedOngoingActivities.add(getOngoingActivityItem(sbn));
      }
    }
    // If no initial notification carries an ongoing activity, listeners are not called. Otherwise
    // all items are stored first, so listeners are notified once per batch rather than once per
    // item.
    if (!updatedOngoingActivities.isEmpty()) {
      OngoingActivityManager ongoingActivityManager = this.ongoingActivityManager.get();
      for (OngoingActivityItem updatedOngoingActivity : updatedOngoingActivities) {
        ongoingActivityManager.activeOngoingActivityItems.put(
            updatedOngoingActivity.getOngoingActivityId(), updatedOngoingActivity);
      }
      for (WcsOngoingActivityChangeListener listener : ongoingActivityManager.listeners) {
        listener.onOngoingActivityChange(ongoingActivityManager.getActiveOngoingItems());
      }
    }
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    Notification notification = sbn.getNotification();
    if (!SerializationHelper.hasOngoingActivity(notification)) {
      return;
    }
    OngoingActivityManager ongoingActivityManager = this.ongoingActivityManager.get();
    OngoingActivityItem updatedOngoingActivity = getOngoingActivityItem(sbn);
    // put replaces any stored item with the same id, so a repost updates the entry rather than
    // adding a duplicate.
    ongoingActivityManager.activeOngoingActivityItems.put(
        updatedOngoingActivity.getOngoingActivityId(), updatedOngoingActivity);
    for (WcsOngoingActivityChangeListener listener : ongoingActivityManager.listeners) {
      listener.onOngoingActivityChange(ongoingActivityManager.getActiveOngoingItems());
    }
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn,
      NotificationListenerService.Ranking ranking) {
    // The ranking is ignored, so both posted variants follow one path.
    onNotificationPosted(sbn);
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    // The id is built the same way as in getOngoingActivityItem; otherwise removals would miss
    // items stored under a replaced package name.
    OngoingActivityId id =
        OngoingActivityId.create(
            updatePackageNameIfNeeded(sbn.getPackageName(), sbn.getNotification()), sbn.getId());
    OngoingActivityManager ongoingActivityManager = this.ongoingActivityManager.get();
    // Early return and do not notify listeners if the underlying |activeOngoingActivityItems| does
    // not contain such |id|.
    if (ongoingActivityManager.activeOngoingActivityItems.remove(id) == null) {
      return;
    }

    for (WcsOngoingActivityChangeListener listener : ongoingActivityManager.listeners) {
      listener.onOngoingActivityChange(ongoingActivityManager.getActiveOngoingItems());
    }
  }

  /**
   * Ranking, hint and interruption filter changes leave the ongoing activity state untouched.
   */
  @Override
  public void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) {}

  @Override
  public void onListenerHintsChanged(int hints) {}

  @Override
  public void onInterruptionFilterChanged(int interruptionFilter) {}

  public OngoingActivityNotifListener(
      Context context, Lazy<OngoingActivityManager> ongoingActivityManagerProvider) {
    this.context = context;
    this.ongoingActivityManager = ongoingActivityManagerProvider;
  }
}
