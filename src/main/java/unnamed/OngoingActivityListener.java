/*
 * Mirrors notifications that carry ongoing activity data into a shared store, keyed by package and
 * notification id, and tells the store's listeners after each change. Posts and single ranking
 * updates add or replace one entry, and batch ranking updates add every qualifying notification.
 * Removals delete by the same key. The store is fetched from the supplier at each event, and its
 * primary map and secondary listener set are shared with other code.
 */
package unnamed;

import androidx.wear.ongoing.SerializationHelper;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityId;
import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Listens for ongoing activity changes and updates the ongoing activity store accordingly. */
public final class OngoingActivityListener implements NotificationListenerCallbacks {
  private final Context context;
  private final Provider2 storeSupplier;

  /**
   * Keeps only the ongoing activity extensions bundle, copied into a fresh extras Bundle, so other
   * notification extras are not stored.
   */
  private OngoingActivityItem toOngoingActivityItem(StatusBarNotification sbn) {
    OngoingActivityId id =
        OngoingActivityId.create(resolvePackageName(sbn.getPackageName(), sbn.getNotification()), sbn.getId());
    Bundle wearExtras = new Bundle();
    Bundle extrasFromSbn = sbn.getNotification().extras;
    Bundle ongoingActivityExtras =
        new Bundle(
            extrasFromSbn.getBundle("android.wearable.ongoingactivities.EXTENSIONS"));
    wearExtras.putBundle("android.wearable.ongoingactivities.EXTENSIONS", ongoingActivityExtras);
    return OngoingActivityItem.create(id, wearExtras);
  }

  /**
   * Resolves the real app package for transport notifications that this app posts on another
   * app's behalf.
   */
  private String resolvePackageName(String sbnPackageName, Notification notification) {
    // The extra is used only on API 30 and later, and only for this app's own transport category
    // notifications that carry the package extra; otherwise the posting package stands. Removal
    // must resolve the same way to find the key used when posting.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      boolean isTransportCategory = Notification.CATEGORY_TRANSPORT.equals(notification.category);
      if (context.getPackageName().equals(sbnPackageName)
          && isTransportCategory
          && notification.extras.containsKey("com.google.android.wearable.app.pkgName")) {
        return notification.extras.getString("com.google.android.wearable.app.pkgName");
      }
    }
    return sbnPackageName;
  }

  @Override
  public void onRankingsUpdated(
      StatusBarNotification[] statusBarNotifications, NotificationListenerService.Ranking[] rankings) {
    List ongoingActivityItemsToAdd = new ArrayList<>();

    for (StatusBarNotification sbn : statusBarNotifications) {
      if (SerializationHelper.hasOngoingActivity(sbn.getNotification())) {
        ongoingActivityItemsToAdd.add(toOngoingActivityItem(sbn));
      }
    }

    // When nothing qualifies, the store is not fetched and listeners are not told; entries missing
    // from this batch are kept, since this path never removes.
    if (ongoingActivityItemsToAdd.isEmpty()) {
      return;
    }

    OngoingActivityStore store = (OngoingActivityStore) this.storeSupplier.get();
    for (Object item : ongoingActivityItemsToAdd) {
      ((Map) store.primary).put(((OngoingActivityItem) item).getOngoingActivityId(), item);
    }

    // clearValues runs once per listener, just before that listener's onChanged.
    for (Object listener : (Set) store.secondary) {
      store.clearValues();
      ((OngoingActivityChangeListener) listener).onChanged();
    }
  }

  @Override
  public void onInterruptionFilterChanged(int i) {}

  @Override
  public void onListenerConnected() {}

  @Override
  public void onListenerDisconnected() {}

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    if (!SerializationHelper.hasOngoingActivity(sbn.getNotification())) {
      return;
    }
    OngoingActivityStore store = (OngoingActivityStore) this.storeSupplier.get();

    OngoingActivityItem toAdd = toOngoingActivityItem(sbn);
    ((Map) store.primary).put(toAdd.getOngoingActivityId(), toAdd);

    for (Object listener : (Set) store.secondary) {
      store.clearValues();
      ((OngoingActivityChangeListener) listener).onChanged();
    }
  }

  @Override
  public void onNotificationRankingUpdate(
      StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking) {
    // Treated as a repost, so the entry is rebuilt and replaced under the same key.
    onNotificationPosted(statusBarNotification);
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    OngoingActivityId target =
        OngoingActivityId.create(resolvePackageName(sbn.getPackageName(), sbn.getNotification()), sbn.getId());
    OngoingActivityStore store = (OngoingActivityStore) this.storeSupplier.get();
    // Removing an unknown key leaves listeners unnotified, so they hear only about real changes.
    if (((Map) store.primary).remove(target) == null) {
      return;
    }
    for (Object listener : (Set) store.secondary) {
      store.clearValues();
      ((OngoingActivityChangeListener) listener).onChanged();
    }
  }

  public OngoingActivityListener(Context context, Provider2 storeSupplier) {
    this.context = context;
    this.storeSupplier = storeSupplier;
  }
}
