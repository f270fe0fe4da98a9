package unnamed;

public final class IntValueBuilder extends kby implements kdk {
    public IntValueBuilder() {
        super(IntValue.DEFAULT_INSTANCE);
    }
}
