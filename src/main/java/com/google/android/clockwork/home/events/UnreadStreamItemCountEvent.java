package com.google.android.clockwork.home.events;

/** Event that keeps track of how many unread cards are in the Stream.*/
public final class UnreadStreamItemCountEvent {
    /**
     * Fields are final and set only in the constructor, with no check between them.
     */
    public final int unreadCount;
    public final int totalCount;
    public final boolean firstUnread;

    public UnreadStreamItemCountEvent (int unreadCount, int totalCount, boolean firstUnread) {
        this.unreadCount = unreadCount;
        this.totalCount = totalCount;
        this.firstUnread = firstUnread;
    }
}
