package unnamed;

public final class PayloadMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public PayloadMessageBuilder() {
        super(PayloadMessage.DEFAULT_INSTANCE);
    }
}
