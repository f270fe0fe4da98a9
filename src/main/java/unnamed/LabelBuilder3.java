package unnamed;

public final class LabelBuilder3 extends MessageBuilder implements MessageOrBuilder {
    public LabelBuilder3() {
        super(Coordinates.DEFAULT_INSTANCE);
    }
}
