package unnamed;

public final class AppPropertiesRequestBuilder extends MessageBuilder implements
        MessageOrBuilder {
    public AppPropertiesRequestBuilder() {
        super(AppPropertiesRequest.DEFAULT_INSTANCE);
    }
}
