package unnamed;

public abstract class AbstractDumpable extends RecyclerAdapter implements StateDumpable {
    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        throw null;
    }
}
