package unnamed;

public final class MessageWrapperAltBuilder extends kby implements kdk {
    public MessageWrapperAltBuilder() {
        super(MessageWrapperAlt.DEFAULT_INSTANCE);
    }
}
