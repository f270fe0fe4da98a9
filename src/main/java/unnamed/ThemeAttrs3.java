/*
 * A single constant array of seven attribute ids, kept in ascending order.
 */
package unnamed;

public final class ThemeAttrs3 {
    public static final int[] THEME_ATTRS = {16843296, 16843916, 2130969230, 2130970156, 2130970157, 2130970158, 2130970159};
}
