package unnamed;

public final class LabelBuilder extends MessageBuilder implements MessageOrBuilder {
    public LabelBuilder() {
        super(Label.DEFAULT_INSTANCE);
    }
}
