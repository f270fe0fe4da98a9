package unnamed;

public final class MutedAppBuilder extends kby implements kdk {
    public MutedAppBuilder() {
        super(MutedApp.DEFAULT_INSTANCE);
    }
}
