/*
 * Forwards notification listener callbacks to every registered remote NotificationApiListener.
 * Each callback captures its arguments in a ListenerConsumer lambda and hands it to
 * updateListeners. updateListeners takes a broadcast snapshot of the RemoteCallbackList under a
 * lock on that list and applies the lambda to each client. A RemoteException from one client is
 * logged without stopping delivery to the others. onNotificationPolicyChanged forwards nothing.
 */
package com.google.android.clockwork.wcs.service.notification;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;
import com.google.android.clockwork.wcs.api.notification.NotificationApiListener;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

/**
 * Passes listener callbacks from the notification service to the WCS notification API.
 */
final class WcsStreamListener implements NotificationListener,
    NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener {

  private static final String TAG = "WcsStreamListener";

  /**
   * Also serves as the monitor that serializes broadcasts, since RemoteCallbackList forbids
   * overlapping beginBroadcast calls.
   */
  private final RemoteCallbackList notificationApiListeners;

  public WcsStreamListener(RemoteCallbackList listeners) {
    this.notificationApiListeners = listeners;
  }

  @Override
  public void onInterruptionFilterChanged(final int interruptionFilter) {
    // The filter value goes to clients unchanged, and the label appears only in log messages.
    updateListeners(listener -> listener.onInterruptionFilterChanged(interruptionFilter),
        "interruption filter changed");
  }

  @Override
  public void onListenerHintsChanged(final int hints) {
    updateListeners(listener -> listener.onListenerHintsChanged(hints), "hints changed");
  }

  @Override
  public void onNotificationPolicyChanged() {
  }

  @Override
  public void onNotificationRankingUpdated(final NotificationListenerService.RankingMap rankingMap) {
    updateListeners(listener -> listener.onNotificationRankingUpdated(rankingMap), "ranking updated");
  }

  @Override
  public void onNotificationChange(final StreamChangeEvent event) {
    // Logs how many top-level items the event modified before it is broadcast.
    LogUtil.logDOrNotUser(TAG, "Notifying WCS client notification updates, modified items = "
        + event.getModifiedTopLevelItems().size());
    updateListeners(listener -> listener.onNotificationChange(event), "notifications updated");
  }

  /**
   * Applies consumer to each registered client, and uses updateName only to label log lines.
   */
  private void updateListeners(ListenerConsumer consumer, String updateName) {
    // This only logs. The broadcast below still runs, and with N of 0 the loop body never
    // executes.
    if (notificationApiListeners.getRegisteredCallbackCount() == 0) {
      LogUtil.logI(TAG, "Not sending any update for '"
          + updateName + "' event, no listener registered.");
    }
    synchronized (notificationApiListeners) {
      final int N = notificationApiListeners.beginBroadcast();
      // Iterates the snapshot from N-1 down to 0, so clients registered after beginBroadcast are
      // not included this time.
      for (int i = N - 1; i >= 0; i--) {
        try {
          consumer.accept((NotificationApiListener) notificationApiListeners.getBroadcastItem(i));
        } catch (RemoteException e) {
          // One failing client does not stop the loop, and the event name in the log identifies
          // which update failed.
          LogUtil.logW(TAG, e, "Failed to send update for '" + updateName + "' event");
        }
      }
      // Pairs with beginBroadcast above, and has to run before the list can be broadcast to again.
      notificationApiListeners.finishBroadcast();
    }
  }

  /** A SAM for ease of building listener callbacks. */
  interface ListenerConsumer {
    /**
     * Declares RemoteException so that lambdas can call binder methods directly, and
     * updateListeners catches it for each client.
     */
    void accept(NotificationApiListener listener) throws RemoteException;
  }
}
