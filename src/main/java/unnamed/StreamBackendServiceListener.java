package unnamed;

import android.content.Intent;
import android.service.notification.NotificationListenerService;

/**
 * The stream backend's listener on the notification collector service (split from the
 * MultiTargetHolder placeholder's StreamController2 kind). NotificationCollectorHolder hands it the
 * service's lifecycle through the collector's actions: K on each new service instance, L on a
 * bind, M on a listener connect. The other callbacks are handled in the actions themselves.
 */
public final class StreamBackendServiceListener {
    public final StreamController2 a;

    public StreamBackendServiceListener(StreamController2 streamController) {
        this.a = streamController;
    }

    /**
     * Points the collector at this service instance: its service wrapper and interruption filter
     * controller are replaced, so the latest service is used.
     */
    public final void K(NotificationListenerService service, boolean inCreate) {
        LogUtil.debugFormat("StreamBackendInit", "NotificationService init %s , %s", service, inCreate);
        NotificationCollector collector = a.sync;
        Shim notificationService = new Shim(service);
        collector.notificationService = notificationService;
        collector.filterController = new InterruptionFilterController(notificationService);
        LogUtil.debug("NotifCollectorService", "onCreate");
        collector.eventRecorder.eventLog.log(BridgerLifecycleEvent.INIT);
    }

    /** Only the platform listener action counts as a bind; any other action is only logged. */
    public final void L(Intent intent) {
        a.statsLogger.logEventWithDetail(TimelineEvent.NFN_LISTENER_BIND, intent.getAction());
        if ("android.service.notification.NotificationListenerService".equals(intent.getAction())) {
            a.clock.register(DiagnosticEvent.NOTIFICATION_LISTENER_BIND);
            return;
        }
        LogUtil.warn("StreamBackendInit", "Unexpected binding intent: " + intent.getAction());
    }

    /**
     * The collector becomes active, then started is set under the controller's lock and the
     * initial fetch is scheduled (it runs at most once). The disconnect action undoes both flags.
     */
    public final void M() {
        a.statsLogger.logEvent(TimelineEvent.NFN_LISTENER_CONNECTED);
        a.clock.register(DiagnosticEvent.NOTIFICATION_LISTENER_CONNECT);
        NotificationCollector sync = a.sync;
        sync.active = true;
        sync.eventRecorder.eventLog.log(BridgerLifecycleEvent.LISTENER_CONNECT);
        synchronized (a.lock) {
            a.started = true;
            a.scheduleInitialFetch();
        }
    }
}
