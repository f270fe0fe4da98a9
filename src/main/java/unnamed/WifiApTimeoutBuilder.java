package unnamed;

public final class WifiApTimeoutBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApTimeoutBuilder() {
        super(WifiApTimeoutInfo.DEFAULT_INSTANCE);
    }
}
