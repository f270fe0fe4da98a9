package com.google.android.clockwork.common.stream.phone;

import com.google.android.clockwork.common.stream.StreamItem;

public interface BridgedNotificationFilter$BridgedItemFilter {
  /** @return True iff item should be filtered from bridging. */
  boolean shouldFilter(BridgedNotificationFilter filter, StreamItem item);
}
