package unnamed;

/**
 * Writes nothing to the printer.
 */
@Deprecated
public final class NoOpStateDumper implements StateDumpable {
    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
    }
}
