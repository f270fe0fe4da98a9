package unnamed;

public final class WifiApStopBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApStopBuilder() {
        super(WifiApStop.DEFAULT_INSTANCE);
    }
}
