package unnamed;

public final class StatusResponseBuilder extends MessageBuilder implements MessageOrBuilder {

    public StatusResponseBuilder() {
        super(StatusResponse.DEFAULT_INSTANCE);
    }
}
