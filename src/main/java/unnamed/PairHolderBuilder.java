package unnamed;

public final class PairHolderBuilder extends kby implements kdk {
    public PairHolderBuilder() {
        super(PairHolder.DEFAULT_INSTANCE);
    }
}
