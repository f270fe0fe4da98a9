/*
 * Computes both values once, at class load: the dismissal data item path for the bridge_mode
 * feature at /dismissal, and its wear URI. Both values are public.
 */
package com.google.android.clockwork.common.notification.api;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Dismissal data item path constants.
 */
public final class NotificationBridgingApi$DismissalConstants
{
    public static final String PATH_DISMISSAL_DATA_ITEM;
    public static final Uri DISMISSAL_DATA_ITEM_URI_PREFIX;
    
    static {
        PATH_DISMISSAL_DATA_ITEM = WearableHostUtil.pathWithFeature("bridge_mode", "/dismissal");
        // This line depends on the path assigned just above it.
        DISMISSAL_DATA_ITEM_URI_PREFIX = WearableHostUtil.pathToWearUri(NotificationBridgingApi$DismissalConstants.PATH_DISMISSAL_DATA_ITEM);
    }
}
