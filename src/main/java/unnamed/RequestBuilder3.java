package unnamed;

public final class RequestBuilder3 extends MessageBuilder implements MessageOrBuilder {
    public RequestBuilder3() {
        super(Request3.DEFAULT_INSTANCE);
    }
}
