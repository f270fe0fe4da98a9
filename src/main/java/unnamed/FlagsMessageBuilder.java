package unnamed;

public final class FlagsMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public FlagsMessageBuilder() {
        super(FlagsMessage.DEFAULT_INSTANCE);
    }
}
