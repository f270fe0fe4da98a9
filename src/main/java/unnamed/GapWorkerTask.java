/*
 * Holds a RecyclerView, an enabled flag and three ints; it has no logic.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class GapWorkerTask {
    public boolean enabled;
    public int itemCount;
    public int offset;
    public int pendingPosition;
    public RecyclerView recyclerView;
}
