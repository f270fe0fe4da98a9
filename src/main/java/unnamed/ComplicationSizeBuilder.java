package unnamed;

public final class ComplicationSizeBuilder extends MessageBuilder implements MessageOrBuilder {

    public ComplicationSizeBuilder() {
        super(ComplicationSize.DEFAULT_INSTANCE);
    }
}
