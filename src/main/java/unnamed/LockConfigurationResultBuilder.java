package unnamed;

public final class LockConfigurationResultBuilder extends kby implements kdk {
    public LockConfigurationResultBuilder() {
        super(LockConfigurationResult.DEFAULT_INSTANCE);
    }
}
