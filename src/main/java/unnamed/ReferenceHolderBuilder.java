package unnamed;

public final class ReferenceHolderBuilder extends kby implements kdk {
    public ReferenceHolderBuilder() {
        super(ReferenceHolder.DEFAULT_INSTANCE);
    }
}
