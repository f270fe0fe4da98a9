package unnamed;

public final class IndexValueBuilder extends kby implements kdk {
    public IndexValueBuilder() {
        super(IndexValue.DEFAULT_INSTANCE);
    }
}
