package unnamed;

/** A request to move the tile at position from to position to in the carousel's tile order. */
public final class TileMoveRequest {
    public final int from;
    public final int to;

    public TileMoveRequest(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
