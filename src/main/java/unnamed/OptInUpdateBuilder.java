package unnamed;

public final class OptInUpdateBuilder extends kby implements kdk {
    public OptInUpdateBuilder() {
        super(OptInUpdate.DEFAULT_INSTANCE);
    }
}
