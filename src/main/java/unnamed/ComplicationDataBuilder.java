package unnamed;

public final class ComplicationDataBuilder extends MessageBuilder implements MessageOrBuilder {

    public ComplicationDataBuilder() {
        super(ComplicationRequest.DEFAULT_INSTANCE);
    }
}
