/*
 * Notification listener callbacks in which only onRankingsUpdated does any work. Under the
 * controller's lock it marks the listener as connected and logs that the initial fetch is
 * complete. The first time only, it also initializes the bridger: it attaches the bridger's
 * listener to the stream manager, schedules the bridger, subscribes two data listeners and
 * publishes the bridger to NotifBridgerConfig. The initialized flag guards this, so later ranking
 * updates only repeat the flag write and the log event.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class NotificationListenerCallback implements NotificationListenerCallbacks {

    final StreamController2 controller;

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }

    @Override
    public final void onNotificationRankingUpdate(StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking) {
    }

    @Override
    public final void onRankingsUpdated(StatusBarNotification[] statusBarNotificationArr, NotificationListenerService.Ranking[] rankingArr) {
        // The controller's lock is the one shared with StreamController2's startup flags.
        synchronized (controller.lock) {
            StreamController2 streamController = this.controller;
            streamController.listenerConnected = true;
            streamController.statsLogger.logEvent(TimelineEvent.NFN_LISTENER_INITIAL_FETCH_COMPLETE);
            StreamController2 current = this.controller;
            // listenerConnected was set just above, so in practice this tests initialized. Once
            // initialized is set, the bridger is never set up again.
            if (current.listenerConnected && !current.initialized) {
                LogUtil.debug("StreamBackendInit", "Initializing bridger");
                NotificationBridger notificationBridger = current.bridger;
                notificationBridger.metrics.logEvent(TimelineEvent.BRIDGER_INITIALIZED);
                MigrationStreamManager migrationStreamManager = notificationBridger.streamManager;
                // A null stream manager fails here, before the listener is added or anything is
                // scheduled or subscribed.
                Preconditions.checkNotNull(migrationStreamManager);
                migrationStreamManager.addListener(notificationBridger.notificationListener);
                // The bridger is scheduled with an argument of 0.
                notificationBridger.bridgerScheduler.schedule(0L);
                Shim shim = notificationBridger.clientHolder;
                ApiKey apiKey = notificationBridger.bridgerScheduler;
                // The bridger scheduler also serves as the ApiKey for both data listeners. The
                // listeners differ only in the int passed: 1 for bridge_mode and 0 for bridger.
                shim.subscribe("bridge_mode", new BridgerDataListener(Objects.requireNonNull(apiKey), 1));
                Shim shim2 = notificationBridger.clientHolder;
                ApiKey apiKey2 = notificationBridger.bridgerScheduler;
                shim2.subscribe("bridger", new BridgerDataListener(Objects.requireNonNull(apiKey2), 0));
                // initialized is set while the lock is still held, before the bridger is handed to
                // NotifBridgerConfig.
                current.initialized = true;
                ((NotifBridgerConfig) NotifBridgerConfig.LOGGER.getInstance(current.context)).bridger = current.bridger;
            }
        }
    }

    @Override
    public final void onListenerConnected() {
    }

    @Override
    public final void onListenerDisconnected() {
    }

    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter) {
    }

    public NotificationListenerCallback(StreamController2 streamController2) {
        this.controller = streamController2;
    }
}
