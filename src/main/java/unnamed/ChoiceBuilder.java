package unnamed;

public final class ChoiceBuilder extends MessageBuilder implements MessageOrBuilder {
    public ChoiceBuilder() {
        super(Choice.DEFAULT_INSTANCE);
    }

}
