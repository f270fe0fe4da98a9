/*
 * Base RecyclerView adapter for dumpable state; its dumpState throws NullPointerException unless a
 * subclass overrides it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractDumpable extends RecyclerView.Adapter implements StateDumpable {
    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        throw null;
    }
}
