/*
 * Clears one flag when an alert dialog is dismissed: showDialog on a DoNotDisturbEnabler for kind
 * 0, or dialogVisible on a DialogTheaterModeEnabler for any other kind.
 */
package unnamed;

public final class FlagClearer implements AlertDialogDismissListener {

    /**
     * kind must match the constructor's target type, or the cast in onDismissed throws
     * ClassCastException.
     */
    private final int kind;
    public final Object target;

    public FlagClearer(DoNotDisturbEnabler enabler, int kind) {
        this.kind = kind;
        this.target = enabler;
    }
    public FlagClearer(DialogTheaterModeEnabler enabler, int kind) {
        this.kind = kind;
        this.target = enabler;
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 0:
                ((DoNotDisturbEnabler) this.target).showDialog = false;
                break;
            default:
                ((DialogTheaterModeEnabler) this.target).dialogVisible = false;
                break;
        }
    }

}
