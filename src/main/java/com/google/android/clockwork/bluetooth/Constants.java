/*
 * Holds one wearable path, built by WearableHostUtil.pathWithFeature from the bluetooth feature
 * name and the hfp suffix.
 */
package com.google.android.clockwork.bluetooth;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Wearable paths for bluetooth.
 */
public final class Constants {

    public static final String HFP_DATA_PATH = WearableHostUtil.pathWithFeature(
            "bluetooth", "/hfp");
}
