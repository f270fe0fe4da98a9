package unnamed;

public final class ToggleBuilder
        extends kby
        implements kdk {
    public ToggleBuilder() {
        super(Toggle.defaultInstance);
    }
}
