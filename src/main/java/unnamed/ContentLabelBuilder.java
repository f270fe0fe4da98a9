package unnamed;

public final class ContentLabelBuilder extends MessageBuilder implements MessageOrBuilder {
    public ContentLabelBuilder() {
        super(ContentLabel.DEFAULT_INSTANCE);
    }
}
