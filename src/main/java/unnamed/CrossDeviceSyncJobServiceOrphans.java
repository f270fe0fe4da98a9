package unnamed;

/**
 * The launcher generation's members of CrossDeviceSyncJobService (split from it): the sync
 * delegate its base CrossDeviceSyncBaseService injects and the controller CrossDeviceSyncJobService2
 * creates, whose feature manager (the sync targets, schedules and data specs read as ButtonListModel)
 * is declared nowhere. The core services' start schedules the job on the Hilt_CrossDeviceSyncJobService
 * base with the built CrossDeviceFeatureManager. Out of the build.
 */
public class CrossDeviceSyncJobServiceOrphans {
    public ButtonListModel syncDelegate;

    protected final SyncController createSyncController() {
        return new SyncController(this, this, syncDelegate);
    }
}
