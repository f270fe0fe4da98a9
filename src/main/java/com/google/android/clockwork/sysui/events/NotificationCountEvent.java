/*
 * Immutable snapshot of notification counts: unread and total counts plus a first-unread flag,
 * with equality and hashing over all three fields.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class NotificationCountEvent implements SysUiEvent {
  public final int unreadCount;
  public final int totalCount;
  public final boolean isFirstUnread;

  /**
   * Values are stored as given; nothing checks that counts are non-negative or that unreadCount
   * stays within totalCount.
   */
  public NotificationCountEvent(int unreadCount, int totalCount, boolean isFirstUnread) {
    this.unreadCount = unreadCount;
    this.totalCount = totalCount;
    this.isFirstUnread = isFirstUnread;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NotificationCountEvent)) return false;
    NotificationCountEvent notificationCountEvent = (NotificationCountEvent) o;
    if (this.unreadCount != notificationCountEvent.unreadCount) return false;
    if (this.totalCount != notificationCountEvent.totalCount) return false;
    return this.isFirstUnread == notificationCountEvent.isFirstUnread;
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(this.unreadCount);
    result = result * 31 + Integer.hashCode(this.totalCount);
    // Folds fields as (unread*31 + total)*31 + flag, so unread 2, total 5, flag true gives
    // (62+5)*31+1 = 2078.
    return result * 31 + (this.isFirstUnread ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "NotificationCountEvent(unreadCount=" + this.unreadCount + ", totalCount=" + this.totalCount + ", isFirstUnread=" + this.isFirstUnread + ')';
  }
}
