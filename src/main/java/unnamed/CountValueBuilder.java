package unnamed;

public final class CountValueBuilder extends kby implements kdk {
    public CountValueBuilder() {
        super(CountValue.DEFAULT_INSTANCE);
    }
}
