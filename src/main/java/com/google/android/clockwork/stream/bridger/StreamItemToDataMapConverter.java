package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;

/**
 * Contains helpers for syncing stream items to the wearable.
 */
public final class StreamItemToDataMapConverter {
    /**
     * Returns string to be used for the path of the DataItem corresponding to a StreamItem.
     */
    public static String dataItemPathForRemoteStreamItemId(RemoteStreamItemId streamItemId) {
        // The path depends only on the id's wire-safe URI form, so equal ids give equal DataItem
        // paths.
        return streamItemId.toWireSafeUriPath();
    }

    private static final String[] DUMMY_STRING_ARRAY = new String[] { "Dummy" };
}
