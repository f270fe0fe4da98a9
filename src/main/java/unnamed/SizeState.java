/*
 * Mutable holder for a start and end int plus a reversed flag, with no logic of its own.
 */
package unnamed;

public final class SizeState {
    public boolean reversed;
    public int start;
    public int end;
}
