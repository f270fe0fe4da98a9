package unnamed;

public final class TargetBuilder extends MessageBuilder implements MessageOrBuilder {
    public TargetBuilder() {
        super(Target2.DEFAULT_INSTANCE);
    }
}
