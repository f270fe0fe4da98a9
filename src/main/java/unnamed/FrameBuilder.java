package unnamed;

public final class FrameBuilder extends MessageBuilder implements MessageOrBuilder {
    public FrameBuilder() {
        super(Frame.DEFAULT_INSTANCE);
    }
}
