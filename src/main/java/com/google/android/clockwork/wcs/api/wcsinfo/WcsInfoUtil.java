/*
 * Builds the WcsInfo that reports, with fixed values, which version of each API the local process
 * supports. The class only holds this static factory and cannot be instantiated.
 */
package com.google.android.clockwork.wcs.api.wcsinfo;

import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;
import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo$Builder;

public final class WcsInfoUtil {
    private WcsInfoUtil() {
    }

    /**
     * Returns a WcsInfo instance that describes APIs versions in the current environment.
     */
    public static WcsInfo createLocalWcsInfo() {
        WcsInfo$Builder builder = WcsInfo.newBuilder();
        // This is the same value as WcsInfoApi.API_VERSION, which is 1.
        builder.setWcsInfoApiVersion(1);
        builder.setCompanionConnectionStatusApiVersion(1);
        builder.setCompanionRemoteActionApiVersion(1);
        builder.setComplicationsApiVersion(1);
        builder.setHeadsUpNotificationApiVersion(1);
        builder.setMediaControlApiVersion(1);
        // The notification API is the only one reported at version 2; every other API here is at
        // 1.
        builder.setNotificationApiVersion(2);
        builder.setOngoingActivityApiVersion(1);
        builder.setTilesApiVersion(1);
        builder.setWcsWatchFaceEditingApiVersion(1);
        builder.setWatchFacePickerApiVersion(1);
        return builder.build();
    }
}
