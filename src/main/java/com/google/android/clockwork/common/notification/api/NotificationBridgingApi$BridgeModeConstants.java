/*
 * Computes both values once, at class load: the data item path for the bridge_mode feature at
 * /bridge_mode, and the wear URI built from that path.
 */
package com.google.android.clockwork.common.notification.api;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Bridge mode data item path constants.
 */
public final class NotificationBridgingApi$BridgeModeConstants
{
    public static final String PATH_BRIDGE_MODE_DATA_ITEM;
    private static final Uri BRIDGE_MODE_DATA_ITEM_URI_PREFIX;
    
    static {
        PATH_BRIDGE_MODE_DATA_ITEM = WearableHostUtil.pathWithFeature("bridge_mode", "/bridge_mode");
        // This line must run after the path is assigned, because it reads that field.
        BRIDGE_MODE_DATA_ITEM_URI_PREFIX = WearableHostUtil.pathToWearUri(NotificationBridgingApi$BridgeModeConstants.PATH_BRIDGE_MODE_DATA_ITEM);
    }
}
