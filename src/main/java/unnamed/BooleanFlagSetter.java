package unnamed;

/**
 * Sets one boolean on the wrapped enabler. kind 0 sets DoNotDisturbEnabler.showDialog and any other
 * value sets DialogTheaterModeEnabler.dialogVisible (the bedtime-mode kind 1, which nothing
 * constructs, is in BooleanFlagSetterOrphans).
 */
public final class BooleanFlagSetter implements CheckableItemCallback {

    private final int kind;
    public final Object target;

    public BooleanFlagSetter(DoNotDisturbEnabler enabler, int kind) {
        this.kind = kind;
        this.target = enabler;
    }
    public BooleanFlagSetter(DialogTheaterModeEnabler enabler, int kind) {
        this.kind = kind;
        this.target = enabler;
    }

    @Override
    public final void setValue(boolean newValue) {

        // kind must match the enabler type that was passed in, or the cast throws.
        switch (this.kind) {
            case 0:
                ((DoNotDisturbEnabler) this.target).showDialog = newValue;
                break;
            default:
                ((DialogTheaterModeEnabler) this.target).dialogVisible = newValue;
                break;

        }
    }
}
