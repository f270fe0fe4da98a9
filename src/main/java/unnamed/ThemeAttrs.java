/*
 * Sixteen fixed int values kept in one static array built at class load.
 */
package unnamed;

public final class ThemeAttrs {
    public static final int[] attrs = {16842788, 16843078, 16843486, 16843487, 16843883, 2130968657, 2130968736, 2130969153,
            2130969154, 2130969311, 2130969473, 2130969474, 2130970004, 2130970114, 2130970141, 2130970142};
}
