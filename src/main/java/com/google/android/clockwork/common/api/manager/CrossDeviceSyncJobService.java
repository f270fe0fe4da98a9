package com.google.android.clockwork.common.api.manager;

import unnamed.BaseJobService;
import unnamed.ButtonListModel;
import unnamed.SyncJobController;

public class CrossDeviceSyncJobService extends BaseJobService {
    public ButtonListModel syncDelegate;

    @Override
    protected final SyncJobController createSyncController() {
        return new SyncJobController(this, this, syncDelegate);
    }
}
