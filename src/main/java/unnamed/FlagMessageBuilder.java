package unnamed;

public final class FlagMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public FlagMessageBuilder() {
        super(FlagMessage.DEFAULT_INSTANCE);
    }
}
