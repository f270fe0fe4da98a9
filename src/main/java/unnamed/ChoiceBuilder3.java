package unnamed;

public final class ChoiceBuilder3 extends MessageBuilder implements MessageOrBuilder {
    public ChoiceBuilder3() {
        super(Choice3.DEFAULT_INSTANCE);
    }
}
