package unnamed;

/** The paddings of the all-faces grid: around the grid (outer) and between its cells (inner). */
public final class ItemDimensions {
    public final int outerPadding;
    public final int innerPadding;

    public ItemDimensions(int outerPadding, int innerPadding) {
        this.outerPadding = outerPadding;
        this.innerPadding = innerPadding;
    }
}
