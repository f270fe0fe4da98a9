package unnamed;

public final class ConfigurationFinishedRequestBuilder extends kby implements kdk {
    public ConfigurationFinishedRequestBuilder() {
        super(ConfigurationFinishedRequest.DEFAULT_INSTANCE);
    }
}
