package unnamed;

public final class DoubleValueBuilder extends kby implements kdk {
    public DoubleValueBuilder() {
        super(DoubleValue.DEFAULT_INSTANCE);
    }
}
