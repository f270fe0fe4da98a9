package unnamed;

public final class RangePairBuilder extends MessageBuilder implements MessageOrBuilder {
    public RangePairBuilder() {
        super(RangePair.DEFAULT_INSTANCE);
    }
}
