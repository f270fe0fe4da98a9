package unnamed;

/**
 * A path found by the middle-snake search, from (startX, startY) to (endX, endY). It holds at most
 * one step that is not a match; reverse tells whether the backward pass found it.
 */
public final class DiffSnake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    /** The number of matching items on the path: its shorter side. */
    public final int diagonalSize() {
        return Math.min(endX - startX, endY - startY);
    }
}
