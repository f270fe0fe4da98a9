/*
 * Answers whether one stream item, given by its id, is marked unread.
 */
package com.google.android.clockwork.common.stream.readstate;

import com.google.android.clockwork.common.stream.StreamItemId;

public interface ReadStatePoller {
    boolean isItemMarkedAsUnread(StreamItemId streamItemId);
}
