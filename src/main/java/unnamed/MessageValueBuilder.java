package unnamed;

public final class MessageValueBuilder extends kby implements kdk {
    public MessageValueBuilder() {
        super(MessageValue.DEFAULT_INSTANCE);
    }
}
