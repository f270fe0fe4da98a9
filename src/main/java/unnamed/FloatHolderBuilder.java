package unnamed;

public final class FloatHolderBuilder extends kby implements kdk {
    public FloatHolderBuilder() {
        super(FloatHolder.DEFAULT_INSTANCE);
    }
}
