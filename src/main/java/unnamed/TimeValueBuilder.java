package unnamed;

public final class TimeValueBuilder extends kby implements kdk {
    public TimeValueBuilder() {
        super(TimeValue.DEFAULT_INSTANCE);
    }
}
