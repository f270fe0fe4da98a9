package unnamed;

public final class PayloadBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public PayloadBuilder2() {
        super(Payload3.DEFAULT_INSTANCE);
    }
}
