package unnamed;

public final class WifiApSupportedBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApSupportedBuilder() {
        super(WifiApCounts.DEFAULT_INSTANCE);
    }
}
