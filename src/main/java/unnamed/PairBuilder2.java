package unnamed;

public final class PairBuilder2
        extends kby
        implements kdk {
    public PairBuilder2() {
        super(EndpointPair.defaultInstance);
    }
}
