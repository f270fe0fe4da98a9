package unnamed;

public final class MessageWrapperBuilder extends kby implements kdk {
    public MessageWrapperBuilder() {
        super(MessageWrapper.DEFAULT_INSTANCE);
    }
}
