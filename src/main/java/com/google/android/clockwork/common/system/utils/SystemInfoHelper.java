package com.google.android.clockwork.common.system.utils;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;

/** Writes the system info of the watch into a data item's DataMap. */
public final class SystemInfoHelper {
    private SystemInfoHelper() {}

    /**
     * Populates {@code dataMap} with data from {@code systemInfo}: the wear version, the
     * capabilities and whether this is the China edition (edition 2). SystemInfo as
     * DefaultSystemInfoManager fills it holds the version in timestamp, the capabilities in
     * primaryTypes and the edition in networkState. A null systemInfo leaves dataMap untouched.
     */
    public static void populate(SystemInfo systemInfo, DataMap dataMap) {
        if (systemInfo == null) {
            return;
        }
        dataMap.putLong("system_android_wear_version", systemInfo.timestamp);
        dataMap.putIntegerArrayList("system_capabilities", new ArrayList<Integer>(systemInfo.primaryTypes));
        dataMap.putBoolean("is_china_edition", systemInfo.networkState == 2);
    }
}
