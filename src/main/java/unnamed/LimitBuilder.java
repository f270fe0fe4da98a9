package unnamed;

public final class LimitBuilder extends MessageBuilder implements MessageOrBuilder {
    public LimitBuilder() {
        super(Limit.DEFAULT_INSTANCE);
    }

}
