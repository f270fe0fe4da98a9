/*
 * Implements the WcsInfo API stub by reporting the API versions this service supports. Each
 * getWcsInfo call builds a new WcsInfo.
 */
package com.google.android.clockwork.wcs.service.wcsinfo;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.wcs.api.wcsinfo.WcsInfoApi$Stub;
import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;
import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo$Builder;

public final class WcsInfoApiStub extends WcsInfoApi$Stub implements Dumpable {
    /**
     * Writes nothing, since this class holds no fields to dump.
     */
    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
    }

    @Override
    public final int getApiVersion() {
        // The WcsInfo API's own version, the same value getWcsInfo reports for it.
        return 1;
    }

    @Override
    public final WcsInfo getWcsInfo() {
        WcsInfo$Builder newBuilder = WcsInfo.newBuilder();
        newBuilder.setWcsInfoApiVersion(1);
        newBuilder.setCompanionConnectionStatusApiVersion(1);
        newBuilder.setCompanionRemoteActionApiVersion(1);
        newBuilder.setComplicationsApiVersion(1);
        newBuilder.setHeadsUpNotificationApiVersion(1);
        newBuilder.setMediaControlApiVersion(1);
        newBuilder.setNotificationApiVersion(1);
        newBuilder.setOngoingActivityApiVersion(1);
        newBuilder.setTilesApiVersion(1);
        newBuilder.setWcsWatchFaceEditingApiVersion(1);
        // The watch face picker is the only API reported at version 2; every other API is reported
        // at 1.
        newBuilder.setWatchFacePickerApiVersion(2);
        return newBuilder.build();
    }
}
