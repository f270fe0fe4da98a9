package unnamed;

/**
 * A pending change of a stream card, queued by RecyclerItemAnimator: the old and the new holder
 * (each cleared once its animation ends) and the move between their positions.
 */
final class ChangeInfo {
    public StreamViewHolder oldHolder;
    public StreamViewHolder newHolder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    ChangeInfo(StreamViewHolder oldHolder, StreamViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
