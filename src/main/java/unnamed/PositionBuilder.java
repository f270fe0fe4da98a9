package unnamed;

public final class PositionBuilder extends MessageBuilder implements MessageOrBuilder {
    public PositionBuilder() {
        super(Position.DEFAULT_INSTANCE);
    }
}
