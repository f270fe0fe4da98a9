package unnamed;

public final class WifiApStartBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApStartBuilder() {
        super(WifiApStart.DEFAULT_INSTANCE);
    }
}
