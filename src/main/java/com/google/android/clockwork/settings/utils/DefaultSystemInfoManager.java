package com.google.android.clockwork.settings.utils;

import android.content.ContentResolver;
import android.os.Build;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.settings.DefaultSettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.ArrayList;

/**
 * This uses content resolver to get the system info.
 */
public final class DefaultSystemInfoManager {
    public final DefaultSettingsContentResolver mResolver;

    public DefaultSystemInfoManager(ContentResolver resolver) {
        mResolver = new DefaultSettingsContentResolver(resolver);
    }

    public final SystemInfo fetch() {
        long androidWearVersion = mResolver.getLongValueForKey(
                SettingsContract.SYSTEM_INFO_URI, "android_wear_version");
        long capabilities = mResolver.getLongValueForKey(
                SettingsContract.SYSTEM_INFO_URI, "system_capabilities");
        // A missing edition key yields 0.
        int androidWearSystemEdition = mResolver.getIntValueForKey(
                SettingsContract.SYSTEM_INFO_URI, "android_wear_system_edition", 0);
        ArrayList<Integer> capabilityList = new ArrayList<>();
        // Capabilities 1..7 are stored as bits 0..6 of the capability mask.
        for (int c = 1; c < 8; c++) {
            int mask = (1 << (c - 1));
            // The test holds only when bit c-1 is set, so a mask of 10 (binary 1010) gives [2, 4].
            // Bits 7 and higher are ignored.
            if (mask == (capabilities & mask)) {
                capabilityList.add(c);
            }
        }
        // These settings hold no platform MR number or further capabilities: 0 and none; the SDK
        // level is this build's.
        return new SystemInfo(androidWearVersion, capabilityList, androidWearSystemEdition, 0,
                Build.VERSION.SDK_INT, 0, new ArrayList<Integer>());
    }
}
