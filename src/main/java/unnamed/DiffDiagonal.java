package unnamed;

/** size matching items, old positions from x and new positions from y. */
public final class DiffDiagonal {
    public final int x;
    public final int y;
    public final int size;

    public DiffDiagonal(int x, int y, int size, Object unused) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public final int endX() {
        return x + size;
    }

    public final int endY() {
        return y + size;
    }
}
