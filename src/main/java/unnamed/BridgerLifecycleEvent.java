package unnamed;

/** Events for the phases in the lifecycle of the notification bridger. */
public enum BridgerLifecycleEvent {

    CREATE_HANDLER,
    INIT,
    DESTROY,

    LISTENER_CONNECT,
    LISTENER_DISCONNECT,

    SET_STREAM_MANAGER,

    INITIAL_FETCH_SCHEDULED,
    INITIAL_FETCH_STARTED,
    INITIAL_FETCH_COMPLETED,
    /**
     * Outcomes of querying all notifications: success, a SecurityException, or a null result.
     */
    QUERIED_ALL_NOTIFS_SUCCESSFULLY,
    QUERIED_ALL_NOTIFS_SECURITY_EXCEPTION,
    QUERIED_ALL_NOTIFS_NULL,

    SET_BRIDGER,
    UNBIND
}
