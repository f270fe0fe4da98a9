package unnamed;

/**
 * Members of StreamController2 that nothing in the build reads (split from it). Out of the build.
 * The bridger was passed to StreamController2's constructor only by provideStreamBackend in
 * ComponentFactory4Orphans and read only by NotificationPostAndDumpAction's dump kind; its type
 * (NotificationBridger) does not compile. The constructor took it after sync:
 * StreamController2(Context context, NotificationListenerDispatcher store, NotificationCollector sync,
 * NotificationBridger bridger, MigrationStreamManager changes, ...) with this.bridger = bridger.
 */
public final class StreamController2Orphans {

    public final NotificationBridger bridger;

    public StreamController2Orphans(NotificationBridger bridger) {
        this.bridger = bridger;
    }
}
