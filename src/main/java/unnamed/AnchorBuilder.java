package unnamed;

public final class AnchorBuilder extends MessageBuilder implements MessageOrBuilder {
    public AnchorBuilder() {
        super(Anchor.DEFAULT_INSTANCE);
    }
}
