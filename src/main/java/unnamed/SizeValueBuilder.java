package unnamed;

public final class SizeValueBuilder extends kby implements kdk {
    public SizeValueBuilder() {
        super(SizeValue.DEFAULT_INSTANCE);
    }
}
