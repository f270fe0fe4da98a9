package unnamed;

public final class WifiApTimeoutPathBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApTimeoutPathBuilder() {
        super(WifiApTimeout.DEFAULT_INSTANCE);
    }
}
