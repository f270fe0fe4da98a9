/*
 * Builds the setup data request once in the constructor and flags it has_oem_info false. It then
 * fills the request's data map from SystemInfo. getDataRequest returns that same request object on
 * every call.
 */
package com.google.android.clockwork.wcs.setup;

import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.common.system.utils.SystemInfoHelper;
import com.google.android.clockwork.setup.Constants;
import com.google.android.gms.wearable.PutDataMapRequest;

/** OemDataRequestProvider for general OEM data. */
public final class GenericOemSetupDataRequestProvider implements OemDataRequestProvider {
    public final PutDataMapRequest dataRequest;

    public GenericOemSetupDataRequestProvider(final SystemInfo systemInfo) {
        final int oemData = OemSetupData.NO_OP;
        final PutDataMapRequest create = PutDataMapRequest.create(Constants.DATA_ITEM_NAME);
        create.getDataMap().putBoolean("has_oem_info", false);
        SystemInfoHelper.populate(systemInfo, create.getDataMap());
        dataRequest = create;
    }

    @Override
    public final PutDataMapRequest getDataRequest() {
        // Callers share this one instance, so a change to its data map is seen by later callers.
        return dataRequest;
    }
}
