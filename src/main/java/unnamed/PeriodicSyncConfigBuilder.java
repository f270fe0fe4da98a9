package unnamed;

public final class PeriodicSyncConfigBuilder extends kby implements kdk {
    public PeriodicSyncConfigBuilder() {
        super(PeriodicSyncConfig.defaultInstance);
    }
}
