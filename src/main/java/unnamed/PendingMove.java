package unnamed;

/**
 * One end of a move whose other end has not been reached yet. position is the item's index in its
 * own list (old for a removal, new for an insertion); currentPosition is counted from the end of the
 * list as it stands while the updates are dispatched.
 */
public final class PendingMove {
    public final int position;
    public int currentPosition;
    public final boolean removal;

    public PendingMove(int position, int currentPosition, boolean removal) {
        this.position = position;
        this.currentPosition = currentPosition;
        this.removal = removal;
    }
}
