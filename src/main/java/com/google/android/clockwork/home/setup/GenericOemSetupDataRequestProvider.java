/*
 * Supplies a data request built only from device system info, used when no OEM provider answers.
 * It is built once and the same object is returned on every call.
 */
package com.google.android.clockwork.home.setup;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.gms.wearable.PutDataMapRequest;

public final class GenericOemSetupDataRequestProvider implements OemDataRequestProvider {
    private final PutDataMapRequest dataRequest;
    public GenericOemSetupDataRequestProvider(SystemInfo systemInfo) {
        this.dataRequest = OemSetupData.getGenericProductResults(systemInfo);
    }
    @Override
    public final PutDataMapRequest getDataRequest() {
        return this.dataRequest;
    }
}
