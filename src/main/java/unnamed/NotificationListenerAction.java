/*
 * A ControllerAction that carries one listener-service payload (a collector service, ranking map,
 * status-bar notification or intent) together with an int action type. apply uses the type to
 * forward the event to a listener's StreamController2 and NotificationCollector. Posted, removed
 * and ranking events become messages to the collector's handler, an unbind is only logged, and the
 * service and intent payloads go to the listener's K and L methods. The constructor fixes the
 * payload's type, so the action type must match it or the cast in apply fails.
 */
package unnamed;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.stream.NotificationCollectorService;

public final class NotificationListenerAction implements ControllerAction
{
    public final Object payload;
    /**
     * 0 means ranking update, 1 posted, 2 removed, 3 unbind and 4 service attached. Any other
     * value forwards the payload as an Intent to L.
     */
    private final int actionType;

    public NotificationListenerAction(final NotificationCollectorService service, final int i) {
        this.actionType = i;
        this.payload = service;
    }

    public NotificationListenerAction(final NotificationListenerService.RankingMap rankingMap, final int i) {
        this.actionType = i;
        this.payload = rankingMap;
    }

    public NotificationListenerAction(final StatusBarNotification statusBarNotification, final int i) {
        this.actionType = i;
        this.payload = statusBarNotification;
    }

    public NotificationListenerAction(final Intent intent, final int i) {
        this.actionType = i;
        this.payload = intent;
    }

    // The action type selects which listener callback is forwarded to the controller.
    @Override
    public final void apply(final StreamBackendServiceListener controller) {
        switch (this.actionType) {
            default: {
                final Object intent = this.payload;
                final SingletonProvider tag = NotificationCollectorHolder.TAG;
                // The payload must be an Intent here; any other type throws ClassCastException.
                controller.L((Intent)intent);
                return;
            }
            case 4: {
                final Object service = this.payload;
                final SingletonProvider tag = NotificationCollectorHolder.TAG;
                // The second argument is always true on this path.
                controller.K((NotificationListenerService)service, true);
                return;
            }
            case 3: {
                final Intent intent = (Intent)this.payload;
                final int flags = NotificationCollectorService.DEFAULT_FLAGS;
                ((StreamController2)controller.a).statsLogger.logEventWithDetail(TimelineEvent.NFN_LISTENER_UNBIND, intent.getAction());
                // Only the standard notification-listener action counts as an expected unbind and
                // is recorded as a diagnostic and lifecycle event. Any other action produces only
                // a warning. The timeline event above is logged in both cases.
                if ("android.service.notification.NotificationListenerService".equals(intent.getAction())) {
                    ((StreamController2)controller.a).clock.register(DiagnosticEvent.NOTIFICATION_LISTENER_UNBIND);
                    ((StreamController2)controller.a).sync.eventRecorder.eventLog.log(BridgerLifecycleEvent.UNBIND);
                    return;
                }
                LogUtil.warn("StreamBackendInit", "Unexpected unbinding intent: " + intent.getAction());
                return;
            }
            case 2: {
                final StatusBarNotification statusBarNotification = (StatusBarNotification)this.payload;
                final int flags = NotificationCollectorService.DEFAULT_FLAGS;
                final StreamTimelineLogger statsLogger = ((StreamController2)controller.a).statsLogger;
                final TimelineEvent removedEvent = TimelineEvent.NFN_LISTENER_NOTIFICATION_REMOVED;
                String packageName;
                // A null notification still logs a timeline entry, using a placeholder as its
                // detail, and then returns before the handler gets a message.
                if (statusBarNotification != null) {
                    packageName = statusBarNotification.getPackageName();
                }
                else {
                    packageName = "<null notification>";
                }
                statsLogger.logEventWithDetail(removedEvent, packageName);
                LogUtil.debugFormat("StreamBackendInit", "NotificationService onNotificationRemoved %s", statusBarNotification);
                final NotificationCollector sync = ((StreamController2)controller.a).sync;
                if (statusBarNotification == null) {
                    return;
                }
                sync.collectorHandler.sendMessage(CollectorEvent.ON_NOTIFICATION_REMOVED, (Object)statusBarNotification);
                return;
            }
            case 1: {
                final StatusBarNotification statusBarNotification = (StatusBarNotification)this.payload;
                final int flags = NotificationCollectorService.DEFAULT_FLAGS;
                // The package name is read before any null check, so this branch expects a
                // non-null notification. Posts from com.android.shell are left out of the timeline
                // but are still forwarded.
                if (!statusBarNotification.getPackageName().equals("com.android.shell")) {
                    ((StreamController2)controller.a).statsLogger.logEventWithDetail(TimelineEvent.NFN_LISTENER_NOTIFICATION_POSTED, statusBarNotification.getPackageName());
                }
                LogUtil.debugFormat("StreamBackendInit", "NotificationService onNotificationPosted %s", statusBarNotification);
                final NotificationCollector sync = ((StreamController2)controller.a).sync;
                // Notifications for which hasOverrideGroup is true are dropped here and never
                // reach the handler.
                if (statusBarNotification == null || NotificationCollector.hasOverrideGroup(statusBarNotification)) {
                    return;
                }
                sync.collectorHandler.sendMessage(CollectorEvent.ON_NOTIFICATION_POSTED, statusBarNotification);
                return;
            }
            case 0: {
                final Object rankingMap = this.payload;
                final int flags = NotificationCollectorService.DEFAULT_FLAGS;
                ((StreamController2)controller.a).sync.collectorHandler.sendMessage(CollectorEvent.ON_NOTIFICATION_RANKING_UPDATE, rankingMap);
                return;
            }
        }
    }
}
