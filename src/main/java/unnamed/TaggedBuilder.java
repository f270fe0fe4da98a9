package unnamed;

public final class TaggedBuilder extends MessageBuilder implements MessageOrBuilder {
    public TaggedBuilder() {
        super(Tagged.DEFAULT_INSTANCE);
    }

}
