package unnamed;

public final class LabelTextBuilder extends MessageBuilder implements MessageOrBuilder {

    public LabelTextBuilder() {
        super(LabelText.DEFAULT_INSTANCE);
    }
}
