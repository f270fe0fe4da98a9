/*
 * Callback contract that takes a pair of Integer values and maps one int to another.
 */
package unnamed;

public interface IntCallback {
    void onPairChanged(final Integer p0, final Integer p1);

    int mapValue(final int p0);
}
