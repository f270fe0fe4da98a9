package unnamed;

import android.support.v7.widget.RecyclerView;

public final class ScrollState2 {
    public boolean enabled;
    public int itemCount;
    public int offset;
    public int pendingPosition;
    public RecyclerView recyclerView;
}
