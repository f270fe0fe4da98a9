/*
 * Holds the attribute resource id arrays for flex containers and flex items. Each array is in
 * ascending order, which Android's obtainStyledAttributes expects, and a TypedArray index is a
 * position in the array, so reordering entries shifts every index.
 */
package unnamed;

/**
 * Utils class including constants for Flexbox attributes
 */
public final class FlexAttributes {
    /**
     * Twelve entries, for container attributes.
     */
    public static final int[] FLEX_LAYOUT_ATTRS = {
            2130968652,
            2130968653,
            2130969186,
            2130969187,
            2130969188,
            2130969317,
            2130969318,
            2130969526,
            2130969796,
            2130970136,
            2130970137,
            2130970138
    };

    /**
     * Ten entries, for item attributes.
     */
    public static final int[] FLEX_ITEM_ATTRS = {
            2130969543,
            2130969601,
            2130969602,
            2130969603,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969634,
            2130969643
    };
}
