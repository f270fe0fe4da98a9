package unnamed;

public final class FlagSetBuilder
        extends kby
        implements kdk {

    public FlagSetBuilder() {
        super(FlagSet.defaultInstance);
    }
}
