package unnamed;

public final class LockConfigurationStateBuilder extends kby implements kdk {
    public LockConfigurationStateBuilder() {
        super(LockConfigurationState.DEFAULT_INSTANCE);
    }
}
