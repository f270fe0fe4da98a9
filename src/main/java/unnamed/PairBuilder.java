package unnamed;

public final class PairBuilder extends MessageBuilder implements MessageOrBuilder {
    public PairBuilder() {
        super(Pair2.DEFAULT_INSTANCE);
    }

}
