package unnamed;

public final class ScalarValueBuilder extends kby implements kdk {
    public ScalarValueBuilder() {
        super(ScalarValue.DEFAULT_INSTANCE);
    }
}
