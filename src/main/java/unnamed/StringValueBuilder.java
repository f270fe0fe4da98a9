package unnamed;

public final class StringValueBuilder extends kby implements kdk {
    public StringValueBuilder() {
        super(StringValue.DEFAULT_INSTANCE);
    }
}
