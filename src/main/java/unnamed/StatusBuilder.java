package unnamed;

public final class StatusBuilder extends MessageBuilder implements MessageOrBuilder {
    public StatusBuilder() {
        super(Status2.DEFAULT_INSTANCE);
    }
}
