package unnamed;

public final class LabelBuilder4 extends MessageBuilder implements MessageOrBuilder {
    public LabelBuilder4() {
        super(Label4.DEFAULT_INSTANCE);
    }
}
