package unnamed;

public final class SessionEventBuilder extends MessageBuilder implements kdk {
    public SessionEventBuilder() {
        super(SessionEvent.DEFAULT_INSTANCE);
    }
}
