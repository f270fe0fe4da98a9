package com.google.android.clockwork.home.tmp.common.stream.client;

import com.google.common.collect.ImmutableList;

/** Provides top level Notification data to clients of the client lib. */
public interface StreamProvider {

    /**
     * Returns an immutable list of the current top level Notifications.
     */
    ImmutableList /* <StreamItem> */ getTopLevelItems();
}
