package unnamed;

public final class ConfigurationStartedRequestBuilder extends kby implements kdk {
    public ConfigurationStartedRequestBuilder() {
        super(ConfigurationStartedRequest.DEFAULT_INSTANCE);
    }
}
