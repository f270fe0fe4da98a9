package unnamed;

public final class SmallIntValueBuilder extends kby implements kdk {
    public SmallIntValueBuilder() {
        super(SmallIntValue.DEFAULT_INSTANCE);
    }
}
