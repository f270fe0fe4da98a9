package unnamed;

public final class LongValueBuilder extends kby implements kdk {
    public LongValueBuilder() {
        super(LongValue.DEFAULT_INSTANCE);
    }
}
