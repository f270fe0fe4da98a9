package unnamed;

public final class WifiApSupportedResponseBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApSupportedResponseBuilder() {
        super(WifiApSupportedResponse.DEFAULT_INSTANCE);
    }
}
