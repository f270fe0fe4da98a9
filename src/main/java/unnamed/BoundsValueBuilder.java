package unnamed;

public final class BoundsValueBuilder extends kby implements kdk {
    public BoundsValueBuilder() {
        super(BoundsValue.DEFAULT_INSTANCE);
    }
}
