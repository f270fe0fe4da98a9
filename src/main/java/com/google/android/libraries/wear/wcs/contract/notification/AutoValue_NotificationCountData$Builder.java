/*
 * Builds a NotificationCountData and requires all three properties to be set before build returns.
 * Each setter ORs its own bit into set$0, and build compares the mask with the full value.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_NotificationCountData$Builder extends NotificationCountData.Builder {

  private boolean firstUnread;
  private int unreadCount;
  private int totalCount;
  private byte set$0;

  public AutoValue_NotificationCountData$Builder() {}

  @Override
  public NotificationCountData.Builder setFirstUnread(boolean firstUnread) {
    this.firstUnread = firstUnread;
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public NotificationCountData.Builder setUnreadCount(int unreadCount) {
    this.unreadCount = unreadCount;
    set$0 |= (byte) (1 << 1);
    return this;
  }

  @Override
  public NotificationCountData.Builder setTotalCount(int totalCount) {
    this.totalCount = totalCount;
    set$0 |= (byte) (1 << 2);
    return this;
  }

  @Override
  public NotificationCountData build() {
    // 7 is bits 0 to 2 all on. Example: if only setFirstUnread was called, set$0 is 1 and the
    // exception reads "Missing required properties: unreadCount totalCount".
    if (set$0 != 7) {
      StringBuilder missing = new StringBuilder();
      if ((set$0 & 1) == 0) {
        missing.append(" firstUnread");
      }
      if ((set$0 & (1 << 1)) == 0) {
        missing.append(" unreadCount");
      }
      if ((set$0 & (1 << 2)) == 0) {
        missing.append(" totalCount");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_NotificationCountData(
        this.firstUnread,
        this.unreadCount,
        this.totalCount);
  }

}
