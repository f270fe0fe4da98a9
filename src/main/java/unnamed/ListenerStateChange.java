/*
 * Three shared command instances that turn notification-listener connect, destroy and disconnect
 * events into calls on a listener's StreamController2 and its NotificationCollector.
 * NotificationCollectorHolder dispatches CONNECT or DISCONNECT from setConnected, and DESTROY from
 * setCollector(null).
 */
package unnamed;

public final class ListenerStateChange implements ControllerAction
{
    public static final ListenerStateChange CONNECT;
    public static final ListenerStateChange DESTROY;
    public static final ListenerStateChange DISCONNECT;
    /**
     * 0 means connect and 1 means destroy. Every other value, which here is only 2, takes the
     * disconnect branch.
     */
    private final int kind;

    static {
        DISCONNECT = new ListenerStateChange(2);
        DESTROY = new ListenerStateChange(1);
        CONNECT = new ListenerStateChange(0);
    }

    private ListenerStateChange(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(final StreamBackendServiceListener controller) {
        switch (this.kind) {
            // Disconnect logs a timeline event and registers a diagnostic event. It then clears
            // the controller's started flag under the controller's own lock, and marks the
            // collector inactive by writing the field directly instead of calling setActive.
            default: {
                ((StreamController2)controller.a).statsLogger.logEvent(TimelineEvent.NFN_LISTENER_DISCONNECTED);
                ((StreamController2)controller.a).clock.register(DiagnosticEvent.NOTIFICATION_LISTENER_DISCONNECT);
                synchronized (((StreamController2)controller.a).lock) {
                    ((StreamController2)controller.a).started = false;
                }
                final NotificationCollector sync = ((StreamController2)controller.a).sync;
                sync.active = false;
                sync.eventRecorder.eventLog.log(BridgerLifecycleEvent.LISTENER_DISCONNECT);
                return;
            }
            case 1: {
                final SingletonProvider tag = NotificationCollectorHolder.TAG;
                ((StreamController2)controller.a).statsLogger.logEvent(TimelineEvent.NFN_LISTENER_DESTROY);
                LogUtil.debug("StreamBackendInit", "NotificationService onDestroy");
                final NotificationCollector sync = ((StreamController2)controller.a).sync;
                LogUtil.debugLoggable("NotifCollectorService", "onDestroy");
                sync.eventRecorder.eventLog.log(BridgerLifecycleEvent.DESTROY);
                // Destroy goes through setActive(false), unlike disconnect, which only writes the
                // active field.
                sync.setActive(false);
                return;
            }
            case 0: {
                // Connect does no logging here and hands all the work to the listener's M method.
                controller.M();
                return;
            }
        }
    }
}
