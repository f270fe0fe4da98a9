/*
 * Declares a single lookup from a StreamItemGroupId to its StreamItemGroup.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.StreamItemGroup;
import com.google.android.clockwork.common.stream.StreamItemGroupId;

public interface StreamGroupsPoller {
    StreamItemGroup getGroup(StreamItemGroupId streamItemGroupId);
}
