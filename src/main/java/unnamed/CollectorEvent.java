/*
 * Collector handler events; their ordinals are the case numbers its message switch dispatches on.
 */
package unnamed;

public enum CollectorEvent {
    ON_NOTIFICATION_POSTED,
    ON_NOTIFICATION_POSTED_WITH_RANKING,
    ON_NOTIFICATION_REMOVED,
    CANCEL_NOTIFICATION_AT_PLATFORM,
    REFRESH,
    DISABLE_EFFECTS,
    REQUEST_INTERRUPTION_FILTER,
    ON_NOTIFICATION_RANKING_UPDATE,
    REQUEST_LISTENER_HINTS
}
