package com.google.android.clockwork.home2.module.stream;

/** The full set of counts of unread and total stream items. */
public final class UnreadStreamItemCountEvent {
    public final int mUnreadCount;
    public final int mTotalCount;
    public final boolean mFirstUnread;

    /**
     * An immutable snapshot, constructed only within this package.
     */
    UnreadStreamItemCountEvent(int unreadCount, int totalCount, boolean firstUnread) {
        mUnreadCount = unreadCount;
        mTotalCount = totalCount;
        mFirstUnread = firstUnread;
    }
}
