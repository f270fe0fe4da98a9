package unnamed;

public final class ResultBuilder extends MessageBuilder implements MessageOrBuilder {
    public ResultBuilder() {
        super(Result4.DEFAULT_INSTANCE);
    }
}
