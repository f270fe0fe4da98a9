package unnamed;

public final class WifiApListSupportedBuilder extends MessageBuilder implements MessageOrBuilder {
    public WifiApListSupportedBuilder() {
        super(WifiApListSupported.DEFAULT_INSTANCE);
    }
}
