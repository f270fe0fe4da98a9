/*
 * Builds a SystemInfo snapshot from three values under the settings provider's system info URI:
 * the Wear version, a capabilities bit mask and the system edition. The mask is decoded into a
 * list of feature ids, which is passed to SystemInfo with the other two values.
 */
package com.google.android.clockwork.settings.utils;

import android.content.ContentResolver;
import android.os.Build;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

import java.util.ArrayList;
import java.util.List;

public final class SystemInfoManager {
    private final SettingsContentResolver resolver;

    public SystemInfoManager(ContentResolver resolver) {
        this.resolver = new SettingsContentResolver(resolver);
    }

    public final SystemInfo fetch() {
        SettingsContentResolver settingsContentResolver = this.resolver;
        long fetchedVersion = settingsContentResolver.getLongValueForKey(SettingsContract.SYSTEM_INFO_URI, "android_wear_version");
        settingsContentResolver = this.resolver;
        long fetchedCapabilities = settingsContentResolver.getLongValueForKey(SettingsContract.SYSTEM_INFO_URI, "system_capabilities");
        settingsContentResolver = this.resolver;
        // Only this read supplies a default, 0, for when the edition is unset.
        int fetchedEdition = settingsContentResolver.getIntValueForKey(SettingsContract.SYSTEM_INFO_URI, "android_wear_system_edition", 0);
        List<Integer> featuresList = new ArrayList();
        // Each set bit (i - 1) of the capabilities mask maps to feature id i.
        for (int i = 1; i < 8; i++) {
            // Example: capabilities 5 (binary 101) has bits 0 and 2 set and yields features [1,
            // 3]. Only the low seven bits are examined.
            long feature = 1 << (i - 1);
            if (feature == (fetchedCapabilities & feature)) {
                featuresList.add(Integer.valueOf(i));
            }
        }
        // These settings hold no platform MR number or further capabilities: 0 and none; the SDK
        // level is this build's.
        return new SystemInfo(fetchedVersion, featuresList, fetchedEdition, 0, Build.VERSION.SDK_INT, 0, new ArrayList());
    }
}
