package unnamed;

/**
 * The BooleanFlagSetter bedtime-mode kind (1), which nothing constructs and whose type is declared
 * nowhere, with its constructor (split from it). Out of the build.
 */
public final class BooleanFlagSetterOrphans implements CheckableItemCallback {
    private final int kind;
    public final Object target;

    public BooleanFlagSetterOrphans(BedtimeModeEnabler enabler, int kind) {
        this.kind = kind;
        this.target = enabler;
    }

    @Override
    public final void setValue(boolean newValue) {
        switch (this.kind) {
            case 1:
                ((BedtimeModeEnabler) this.target).isEnabled = newValue;
                break;
        }
    }
}
