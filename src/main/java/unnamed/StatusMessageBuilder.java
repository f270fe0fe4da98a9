package unnamed;

public final class StatusMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public StatusMessageBuilder() {
        super(StatusMessage.DEFAULT_INSTANCE);
    }
}
