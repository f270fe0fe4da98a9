package unnamed;

public final class ChoiceBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public ChoiceBuilder2() {
        super(Choice2.DEFAULT_INSTANCE);
    }
}
