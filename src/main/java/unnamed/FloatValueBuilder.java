package unnamed;

public final class FloatValueBuilder extends kby implements kdk {
    public FloatValueBuilder() {
        super(FloatValue.DEFAULT_INSTANCE);
    }
}
