package unnamed;

public final class WifiApSupportedRequestBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApSupportedRequestBuilder() {
        super(WifiApSupportedRequest.DEFAULT_INSTANCE);
    }
}
