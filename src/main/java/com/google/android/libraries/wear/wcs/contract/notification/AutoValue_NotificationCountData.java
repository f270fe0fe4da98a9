/*
 * Immutable value of an unread flag and two counts, compared field by field in equals and hashed
 * in the same order in hashCode. Any NotificationCountData implementation reporting the same three
 * values counts as equal.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_NotificationCountData extends NotificationCountData {

  private final boolean firstUnread;

  private final int unreadCount;

  private final int totalCount;

  /**
   * Stores the values as given: no range is enforced, and nothing here ties unreadCount to
   * totalCount.
   */
  AutoValue_NotificationCountData(
      boolean firstUnread,
      int unreadCount,
      int totalCount) {
    this.firstUnread = firstUnread;
    this.unreadCount = unreadCount;
    this.totalCount = totalCount;
  }

  @Override
  public boolean getFirstUnread() {
    return firstUnread;
  }

  @Override
  public int getUnreadCount() {
    return unreadCount;
  }

  @Override
  public int getTotalCount() {
    return totalCount;
  }

  @Override
  public String toString() {
    return "NotificationCountData{"
        + "firstUnread=" + firstUnread + ", "
        + "unreadCount=" + unreadCount + ", "
        + "totalCount=" + totalCount
        + "}";
  }

  /**
   * Compares through the other object's getters, so equality works across implementations of
   * NotificationCountData.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationCountData) {
      NotificationCountData that = (NotificationCountData) o;
      return this.firstUnread == that.getFirstUnread()
          && this.unreadCount == that.getUnreadCount()
          && this.totalCount == that.getTotalCount();
    }
    return false;
  }

  /**
   * Example with (false, 0, 0): 1 times 1000003 is 1000003, XOR 1237 gives 1001110, and the next
   * multiply by 1000003 wraps past the int range. The zero counts then change the hash only
   * through those multiplications.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= firstUnread ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= unreadCount;
    h$ *= 1000003;
    h$ ^= totalCount;
    return h$;
  }

}
