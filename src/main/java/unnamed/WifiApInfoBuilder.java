package unnamed;

public final class WifiApInfoBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApInfoBuilder() {
        super(WifiApInfo.DEFAULT_INSTANCE);
    }
}
