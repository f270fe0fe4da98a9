package unnamed;

public final class TagBuilder extends MessageBuilder implements MessageOrBuilder {
    public TagBuilder() {
        super(Label3.DEFAULT_INSTANCE);
    }
}
