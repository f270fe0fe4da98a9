package unnamed;

public final class OptionsBuilder extends MessageBuilder implements MessageOrBuilder {
    public OptionsBuilder() {
        super(Options.DEFAULT_INSTANCE);
    }

}
