package unnamed;

public final class RequestBuilder extends MessageBuilder implements MessageOrBuilder {
    public RequestBuilder() {
        super(Request.DEFAULT_INSTANCE);
    }
}
