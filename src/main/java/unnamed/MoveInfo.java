package unnamed;

import android.support.v7.widget.RecyclerView;

/** A pending move of a stream card from one position to another, queued by RecyclerItemAnimator. */
final class MoveInfo {
    public final RecyclerView.ViewHolder holder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
