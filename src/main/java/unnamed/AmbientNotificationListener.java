/*
 * Carries one integer to the notification collector behind a stream controller, picking one of two
 * listener events by a mode code fixed at construction. When applied, it logs the event and the
 * value to the stats logger, then fans the event out to every registered listener callback; mode 0
 * also hands the value to the collector as disable flags.
 */
package unnamed;

import com.google.android.clockwork.stream.NotificationCollectorService;

import java.util.List;

public final class AmbientNotificationListener implements ControllerAction {
    private final int mode;
    public final int value;

    @Override
    public final void apply(StreamBackendServiceListener controller) {
        // Mode 0 is the listener-hints path; every other mode, not just 1, takes the
        // interruption-filter path.
        switch (mode) {
            case 0:
                {
                    int value = this.value;
                    int defaultFlags = NotificationCollectorService.DEFAULT_FLAGS;
                    ((StreamController2) controller.a).statsLogger.logEventWithDetail(TimelineEvent.NFN_LISTENER_HINTS_CHANGED, Integer.toString(value));
                    NotificationCollector collector = ((StreamController2) controller.a).sync;
                    // Listeners are told about the connection before the new disable flags are
                    // applied to the collector.
                    for (NotificationListenerCallbacks listener : (List<NotificationListenerCallbacks>) collector.listeners) {
                        listener.onListenerConnected();
                    }

                    collector.applyDisableFlags(value);
                    break;
                }
            default:
                {
                    int value = this.value;
                    int defaultFlags = NotificationCollectorService.DEFAULT_FLAGS;
                    ((StreamController2) controller.a).statsLogger.logEventWithDetail(TimelineEvent.NFN_LISTENER_INTERRUPTION_FILTER, Integer.toString(value));
                    NotificationCollector collector = ((StreamController2) controller.a).sync;
                    LogUtil.debugLoggable("NotifCollectorService", MessageFormatter.appendInt(value, "onInterruptionFilterChanged: "));
                    // The filter value is passed through unchanged, and the collector's own state
                    // is not touched on this path.
                    for (NotificationListenerCallbacks listener : (List<NotificationListenerCallbacks>) collector.listeners) {
                        listener.onInterruptionFilterChanged(value);
                    }
                    return;
                }
        }

    }

    /**
     * Argument order is value first and mode second, the reverse of the field order.
     */
    public AmbientNotificationListener(int interruption, int i) {
        mode = i;
        value = interruption;
    }
}
