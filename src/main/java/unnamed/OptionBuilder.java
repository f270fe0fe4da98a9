package unnamed;

public final class OptionBuilder extends MessageBuilder implements MessageOrBuilder {
    public OptionBuilder() {
        super(Option.DEFAULT_INSTANCE);
    }
}
