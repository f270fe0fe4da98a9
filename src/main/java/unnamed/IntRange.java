/*
 * Contract exposing an integer range through its minimum and maximum bounds.
 */
package unnamed;

public interface IntRange {
    int getMin();

    int getMax();
}
