package unnamed;

public final class IntPairBuilder extends kby implements kdk {
    public IntPairBuilder() {
        super(IntPair.DEFAULT_INSTANCE);
    }
}
