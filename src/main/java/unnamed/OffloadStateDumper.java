/*
 * Dumps a single offloadEnabled entry, indented one level, for the given activity.
 */
package unnamed;

public final class OffloadStateDumper implements StateDumpable {
    public final AmbientSupportActivity manager;
    /**
     * Boxed, so it stays null until it is assigned.
     */
    public Boolean offloadEnabled;

    public OffloadStateDumper(AmbientSupportActivity activityControler) {
        this.manager = activityControler;
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
        indentingPrinter.increaseIndent();
        indentingPrinter.printlnKeyValue("offloadEnabled", this.offloadEnabled);
        indentingPrinter.decreaseIndent();
    }
}
