package unnamed;

public final class LayoutBuilder extends MessageBuilder implements MessageOrBuilder {
    public LayoutBuilder() {
        super(Layout2.DEFAULT_INSTANCE);
    }
}
