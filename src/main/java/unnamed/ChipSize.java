/*
 * Four chip sizes, each holding two dimension resource ids stored as iconSize and paddingSize.
 */
package unnamed;

public enum ChipSize {
    XSMALL(2131166948, 2131166952),
    SMALL(2131166946, 2131166950),
    STANDARD(2131166947, 2131166951),
    LARGE(2131166945, 2131166949);

    public final int iconSize;
    public final int paddingSize;

    ChipSize(int i, int i2) {
        this.iconSize = i;
        this.paddingSize = i2;
    }
}
