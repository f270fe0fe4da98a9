package unnamed;

public final class SessionBuilder extends MessageBuilder implements MessageOrBuilder {
    public SessionBuilder() {
        super(Session.DEFAULT_INSTANCE);
    }
}
