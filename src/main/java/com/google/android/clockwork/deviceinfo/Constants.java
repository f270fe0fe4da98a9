package com.google.android.clockwork.deviceinfo;

import com.google.android.clockwork.host.WearableHostUtil;

/** Constants for {@link com.google.android.clockwork.deviceinfo}. */
public final class Constants {
    /** The DataItem path used to store device info DataItems. */
    public static final String DATA_ITEM_NAME =
        WearableHostUtil.pathWithFeature("device_info", "/device_info");
}
