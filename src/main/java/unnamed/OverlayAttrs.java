/*
 * Holds a single attribute id in a shared constant array.
 */
package unnamed;

public final class OverlayAttrs {
    public static final int[] ATTRIBUTES = {2130969821};
}
