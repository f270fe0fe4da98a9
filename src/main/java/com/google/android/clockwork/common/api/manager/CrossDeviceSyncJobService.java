/*
 * Each call to getController builds a fresh controller object, passing this service twice and
 * whatever crossDeviceFeatureManager holds at that moment, so a null field is passed on unchanged.
 */
package com.google.android.clockwork.common.api.manager;

import com.google.android.clockwork.common.jobservices.CwJobServiceController;

public class CrossDeviceSyncJobService extends Hilt_CrossDeviceSyncJobService {
    public CrossDeviceFeatureManager crossDeviceFeatureManager;

    @Override
    protected final CwJobServiceController getController() {
        return new CrossDeviceSyncJobService$CrossDeviceSyncJobController(this, this, crossDeviceFeatureManager);
    }
}
