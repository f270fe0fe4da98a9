package unnamed;

public final class MutedAppsBuilder extends kby implements kdk {
    public MutedAppsBuilder() {
        super(MutedApps.DEFAULT_INSTANCE);
    }
}
