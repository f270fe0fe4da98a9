package unnamed;

public final class StatusEntryBuilder extends MessageBuilder implements MessageOrBuilder {
    public StatusEntryBuilder() {
        super(ClientInfo.DEFAULT_INSTANCE);
    }
}
