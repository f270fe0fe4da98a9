package unnamed;

public final class PairInfoBuilder extends MessageBuilder implements MessageOrBuilder {
    public PairInfoBuilder() {
        super(PairInfo.DEFAULT_INSTANCE);
    }
}
