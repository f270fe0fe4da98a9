package unnamed;

public final class ModeSelectorBuilder
        extends kby
        implements kdk {
    public ModeSelectorBuilder() {
        super(ModeSelector.defaultInstance);
    }
}
