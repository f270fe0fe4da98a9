package com.google.android.clockwork.settings.utils;

import android.content.ContentResolver;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.settings.DefaultSettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.ArrayList;

/**
 * This uses content resolver to get the system info.
 */
public final class DefaultSystemInfoManager implements SystemInfoManager {
    public final SettingsContentResolver mResolver;

    public DefaultSystemInfoManager(ContentResolver resolver) {
        mResolver = new DefaultSettingsContentResolver(resolver);
    }

    @Override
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
        return new SystemInfo(androidWearVersion, capabilityList, androidWearSystemEdition);
    }
}
