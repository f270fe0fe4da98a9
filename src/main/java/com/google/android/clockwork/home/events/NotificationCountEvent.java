package com.google.android.clockwork.home.events;

/**
 * Describes a notification count change.  {@code totalCount} is the current number of displayed
 * cards while {@code firstUnread} signals the existence of an unread notification that should be
 * highlighted.
 */
public final class NotificationCountEvent {
    /**
     * The number of unread notifications that should be highlighted.
     */
    public final int unreadCount;
    /**
     * The number of displayed notifications.
     */
    public final int totalCount;
    /**
     * Whether there exists a first unread card that should be highlighted.
     */
    public final boolean firstUnread;

    /**
     * The three values are stored unchecked; nothing enforces unreadCount at most totalCount, or
     * firstUnread false when unreadCount is 0.
     */
    public NotificationCountEvent(int unreadCount, int totalCount, boolean firstUnread) {
        this.unreadCount = unreadCount;
        this.totalCount = totalCount;
        this.firstUnread = firstUnread;
    }
}
