package unnamed;

public final class ComplicationRequestBuilder extends MessageBuilder implements MessageOrBuilder {

    public ComplicationRequestBuilder() {
        super(ComplicationSourceList.DEFAULT_INSTANCE);
    }
}
