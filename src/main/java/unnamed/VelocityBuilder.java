package unnamed;

public final class VelocityBuilder extends MessageBuilder implements MessageOrBuilder {
    public VelocityBuilder() {
        super(Velocity.DEFAULT_INSTANCE);
    }
}
