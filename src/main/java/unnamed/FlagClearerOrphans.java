package unnamed;


/**
 * The FlagClearer bedtime-mode kind (1), which nothing constructs and whose type is declared nowhere, with its constructor (split from it). Out of the build.
 */
public final class FlagClearerOrphans implements AlertDialogDismissListener {
    private final int kind;
    public final Object target;

    public final void onDismissed() {
        switch (this.kind) {
            case 1:
                ((BedtimeModeEnabler) this.target).isEnabled = false;
                break;
        }
    }

    public FlagClearerOrphans(BedtimeModeEnabler enabler, int kind) {
        this.kind = kind;
        this.target = enabler;
    }
}
