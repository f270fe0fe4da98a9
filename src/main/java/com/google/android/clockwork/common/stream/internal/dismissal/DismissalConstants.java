/*
 * Builds the dismissal data-item path under the "bridge_mode" feature and derives the matching
 * Wear URI prefix from that same path, so the two stay consistent.
 */
package com.google.android.clockwork.common.stream.internal.dismissal;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;

public final class DismissalConstants {
    public static final String PATH_DISMISSAL_DATA_ITEM =
        WearableHostUtil.pathWithFeature("bridge_mode",
                "/dismissal");

    public static final Uri DISMISSAL_DATA_ITEM_URI_PREFIX =
            WearableHostUtil.pathToWearUri(PATH_DISMISSAL_DATA_ITEM);
}
