package unnamed;

public final class RequestBatchBuilder extends MessageBuilder implements MessageOrBuilder {
    public RequestBatchBuilder() {
        super(RequestBatch.DEFAULT_INSTANCE);
    }
}
