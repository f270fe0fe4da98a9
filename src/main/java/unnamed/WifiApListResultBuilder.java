package unnamed;

public final class WifiApListResultBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApListResultBuilder() {
        super(WifiApListResult.DEFAULT_INSTANCE);
    }
}
