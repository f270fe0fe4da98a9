package unnamed;

public final class LockConfigurationRequestBuilder extends kby implements kdk {
    public LockConfigurationRequestBuilder() {
        super(LockConfigurationRequest.DEFAULT_INSTANCE);
    }
}
