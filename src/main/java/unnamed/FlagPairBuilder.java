package unnamed;

public final class FlagPairBuilder extends MessageBuilder implements MessageOrBuilder {
    public FlagPairBuilder() {
        super(FlagPair.defaultInstance);
    }
}
