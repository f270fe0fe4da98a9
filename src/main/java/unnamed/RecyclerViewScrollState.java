/*
 * Groups a RecyclerView with its own LinearSnapHelper, pending and scheduled flags that start
 * false, and a Runnable built as CheckOffBodyTimeoutTask kind 16 bound to this object.
 */
package unnamed;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

public final class RecyclerViewScrollState {
    public boolean pending;
    public final LinearSnapHelper helper;
    public final RecyclerView recyclerView;
    public boolean scheduled;
    public final Runnable scrollRunnable = new CheckOffBodyTimeoutTask(this, 16);

    public RecyclerViewScrollState(RecyclerView recyclerView) {
        this.pending = false;
        this.recyclerView = recyclerView;
        this.helper = new LinearSnapHelper();
    }
}
