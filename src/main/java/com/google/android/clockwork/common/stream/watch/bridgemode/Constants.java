/*
 * Holds the bridge mode data item path, built by pathWithFeature from the bridge_mode feature and
 * /bridge_mode, and the Wear URI prefix made from it.
 */
package com.google.android.clockwork.common.stream.watch.bridgemode;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;

public final class Constants {
    public static final String PATH_BRIDGE_MODE_DATA_ITEM =
            WearableHostUtil.pathWithFeature("bridge_mode", "/bridge_mode");

    public static final Uri BRIDGE_MODE_DATA_ITEM_URI_PREFIX =
            WearableHostUtil.pathToWearUri(PATH_BRIDGE_MODE_DATA_ITEM);
}
