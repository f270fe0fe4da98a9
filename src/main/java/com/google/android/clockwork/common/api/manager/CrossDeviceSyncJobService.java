package com.google.android.clockwork.common.api.manager;

import unnamed.ButtonListModel;
import unnamed.CrossDeviceSyncBaseService;
import unnamed.SyncController;

public class CrossDeviceSyncJobService extends CrossDeviceSyncBaseService {
    public ButtonListModel syncDelegate;

    @Override
    protected final SyncController createSyncController() {
        return new SyncController(this, this, syncDelegate);
    }
}
