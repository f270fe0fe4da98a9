/*
 * Gives every listener callback an empty body, so it can stand wherever
 * NotificationListenerCallbacks is required but no event should be handled.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/** Does nothing with all of the events. */
public final class NoOpNotificationListener implements NotificationListenerCallbacks {

  @Override
  public void onInterruptionFilterChanged(int i) {}

  @Override
  public void onListenerConnected() {}

  @Override
  public void onListenerDisconnected() {}

  @Override
  public void onNotificationPosted(StatusBarNotification statusBarNotification) {}

  @Override
  public void onNotificationRankingUpdate(
      StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {}

  @Override
  public void onNotificationRemoved(StatusBarNotification statusBarNotification) {}

  /**
   * Batch ranking updates are ignored too; neither array is read, so null or mismatched arrays
   * have no effect here.
   */
  @Override
  public void onRankingsUpdated(StatusBarNotification[] statusBarNotifications, NotificationListenerService.Ranking[] rankings) {}
}
