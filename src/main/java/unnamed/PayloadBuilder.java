package unnamed;

public final class PayloadBuilder extends MessageBuilder implements MessageOrBuilder {
    public PayloadBuilder() {
        super(Payload2.DEFAULT_INSTANCE);
    }

}
