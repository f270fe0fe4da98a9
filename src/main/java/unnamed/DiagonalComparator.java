/*
 * Sorts diagonals ascending by x through one shared, stateless instance.
 */
package unnamed;

import java.util.Comparator;

/** Orders diagonals by their old start position. */
public final class DiagonalComparator implements Comparator<DiffDiagonal> {
    public static final DiagonalComparator INSTANCE = new DiagonalComparator();

    private DiagonalComparator() {}

    @Override
    public int compare(DiffDiagonal first, DiffDiagonal second) {
        // For x values 3 and 7 this gives -4, so the first diagonal sorts earlier.
        return first.x - second.x;
    }
}
